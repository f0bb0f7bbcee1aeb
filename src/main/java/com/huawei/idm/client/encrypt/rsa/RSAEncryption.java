/*
 * Wraps one RSA key and a JCA provider so strings can be encrypted to Base64 text and decrypted
 * back to UTF-8 text. Both directions go through doFinal, which builds a new RSA/ECB/PKCS1Padding
 * Cipher on every call, so an instance keeps no cipher state between calls.
 */
package com.huawei.idm.client.encrypt.rsa;

import com.huawei.idm.client.encrypt.IEncryption;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.Provider;

import javax.crypto.Cipher;

import org.bouncycastle.util.encoders.Base64;

public class RSAEncryption implements IEncryption
{
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final Key key;

    private final Provider provider;

    public RSAEncryption(Key key, Provider provider)
    {
        this.key = key;
        this.provider = provider;
    }

    /**
     * 加密，返回Base64编码的密文
     */
    public String encrypt(String srcText)
    {
        return Base64.toBase64String(doFinal(Cipher.ENCRYPT_MODE,
                srcText.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 解密Base64编码的密文
     */
    public String decrypt(String cipherText)
    {
        // Reverses encrypt: the Base64 text is decoded to raw bytes, and the decrypted bytes are
        // read as UTF-8.
        return new String(doFinal(Cipher.DECRYPT_MODE,
                Base64.decode(cipherText)), StandardCharsets.UTF_8);
    }

    private byte[] doFinal(int mode, byte[] data)
    {
        try
        {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, provider);
            cipher.init(mode, key);
            return cipher.doFinal(data);
        }
        catch (Exception e)
        {
            // Checked errors, such as a bad key or a ciphertext that fails the padding check under
            // the wrong key, reach callers as an unchecked RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }
}
