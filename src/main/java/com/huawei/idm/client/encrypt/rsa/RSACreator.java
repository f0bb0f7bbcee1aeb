/*
 * Generates RSA key pairs through one shared BouncyCastle provider instance and produces random
 * identifiers used as sign keys. Key generation errors are printed and returned as null.
 */
package com.huawei.idm.client.encrypt.rsa;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.UUID;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSACreator
{
    /**
     * Used for key generation here and, through RSAClient, for every RSAEncryption; it is passed
     * as an object, not looked up by name.
     */
    public static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

    /**
     * 默认密钥长度
     */
    private static final int DEFAULT_KEYSIZE = 2048;

    /**
     * 获取私钥
     */
    public static RSAPrivateKey getPrivateKey(KeyPair keyPair)
    {
        return (RSAPrivateKey) keyPair.getPrivate();
    }

    /**
     * 获取公钥
     */
    public static RSAPublicKey getPublicKey(KeyPair keyPair)
    {
        return (RSAPublicKey) keyPair.getPublic();
    }

    /**
     * 生成密钥对
     */
    public static KeyPair generateKeyPair()
    {
        return generateKeyPair(DEFAULT_KEYSIZE);
    }

    public static KeyPair generateKeyPair(int keySize)
    {
        try
        {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA",
                    PROVIDER);
            // A fresh SecureRandom is used each time; an invalid key size is caught below and
            // gives null.
            keyPairGen.initialize(keySize, new SecureRandom());
            return keyPairGen.generateKeyPair();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    
    /**
     * 产生去掉连字符、以字母开头的UUID
     */
    public static String getUUID()
    {
        // UUID text without hyphens is 32 lowercase hex characters.
        String id = UUID.randomUUID().toString().replace("-", "");
        char header = id.charAt(0);
        String hex = "abcdef";
        // A leading digit is replaced so the result always starts with a letter, for example
        // "7b1c…" may become "eb1c…", keeping 32 characters.
        if (header >= '0' && header <= '9')
        {
            // Values 0 to 5 are exactly the indexes of "abcdef".
            int r = new SecureRandom().nextInt(6);
            id = hex.charAt(r) + id.substring(1);
        }
        return id;

    }

}
