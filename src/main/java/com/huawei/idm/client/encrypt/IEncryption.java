/*
 * Contract for turning plain text into cipher text and back, both as strings.
 */
package com.huawei.idm.client.encrypt;

public interface IEncryption
{
    public String encrypt(String srcText);

    public String decrypt(String cipherText);
}
