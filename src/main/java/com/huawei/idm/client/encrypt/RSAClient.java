/*
 * Static entry points that RSA-encrypt and decrypt strings through a new RSAEncryption bound to
 * the shared BouncyCastle provider on each call. The key comes from the classpath keys loaded by
 * KeyStoreReader, from a file holding a serialized KeyPair, or from the caller directly.
 */
package com.huawei.idm.client.encrypt;

import com.huawei.idm.client.encrypt.rsa.KeyStoreReader;
import com.huawei.idm.client.encrypt.rsa.RSACreator;
import com.huawei.idm.client.encrypt.rsa.RSAEncryption;

import java.security.Key;
import java.security.KeyPair;

public class RSAClient
{
    /**
     * Uses the client key, the public half written by KeyStoreWriter; it is null if its resource
     * was absent when KeyStoreReader initialized.
     */
    public static String encrypt(String srcText)
    {
        return encrypt(KeyStoreReader.getClientKey(), srcText);
    }

    /**
     * Uses the server key, the private half matching the client key.
     */
    public static String decrypt(String cipherText)
    {
        return decrypt(KeyStoreReader.getServerKey(), cipherText);
    }

    public static String encrypt(String storePath, String srcText)
    {
        try
        {
            KeyPair keypair = KeyStoreReader.getKeyPairFromKeyStore(storePath);
            return encrypt(keypair.getPublic(), srcText);
        }
        catch (Exception e)
        {
            // Any failure, such as a missing file or a non-KeyPair object, is printed and turned
            // into an empty string rather than thrown.
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String storePath, String cipherText)
    {
        try
        {
            KeyPair keypair = KeyStoreReader.getKeyPairFromKeyStore(storePath);
            return decrypt(keypair.getPrivate(), cipherText);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    public static String encrypt(Key key, String srcText)
    {
        return new RSAEncryption(key, RSACreator.PROVIDER).encrypt(srcText);
    }

    public static String decrypt(Key key, String cipherText)
    {
        return new RSAEncryption(key, RSACreator.PROVIDER).decrypt(cipherText);
    }
}
