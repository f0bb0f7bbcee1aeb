/*
 * Loads the client and server keys once, during class initialization, from classpath resources
 * named by KeyStoreWriter. Each resource holds a serialized sign-key string followed by a
 * serialized Key. Each successful load overwrites the shared signKey field, so afterwards it holds
 * the server resource's value if that resource exists, else the client's, else null.
 * getKeyPairFromKeyStore separately reads one serialized KeyPair from a file path.
 */
package com.huawei.idm.client.encrypt.rsa;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.security.KeyPair;

public class KeyStoreReader
{
    // 客户端公钥
    private static final Key clientKey;

    // 服务端私钥
    private static final Key serverKey;

    // 签名密钥
    private static String signKey;

    static
    {
        ClassLoader loader = KeyStoreReader.class.getClassLoader();

        // The server load runs second, so its sign key is the one kept when both resources exist.
        clientKey = loadKeyStore(loader, KeyStoreWriter.KEYSTORE_FILENAME_CLIENT);
        serverKey = loadKeyStore(loader, KeyStoreWriter.KEYSTORE_FILENAME_SERVER);
    }

    /**
     * 加载指定密钥，同时读取签名密钥
     * 
     * @param loader 加载器
     * @param keyStorePath 密钥名称
     * @return 密钥，资源不存在时为null
     */
    private static final Key loadKeyStore(ClassLoader loader, String keyStorePath)
    {
        InputStream in = loader.getResourceAsStream(keyStorePath);
        ObjectInputStream oin = null;
        Key rsaKey = null;
        try
        {
            if (null != in)
            {
                oin = new ObjectInputStream(in);
                // The read order must match KeyStoreWriter.convert, string first and then key, or
                // the casts fail.
                signKey = (String)oin.readObject();
                rsaKey = (Key)oin.readObject();
            }
            return rsaKey;
        }
        catch (Exception e)
        {
            // Read or cast errors become unchecked, so a corrupt resource makes class
            // initialization fail with ExceptionInInitializerError.
            throw new RuntimeException(e);
        }
        finally
        {
            if (null != in)
            {
                try
                {
                    // Only the underlying stream is closed, and a close failure is ignored.
                    in.close();
                }
                catch (IOException e)
                {
                    in = null;
                }
            }
        }
    }

    /**
     * 获取客户端公钥
     */
    public static Key getClientKey()
    {
        return clientKey;
    }

    /**
     * 获取服务端私钥
     */
    public static Key getServerKey()
    {
        return serverKey;
    }

    /**
     * 获取签名密钥
     */
    public static String getSignKey()
    {
        return signKey;
    }

    /**
     * 从密钥库获取RSA密钥对
     * 
     * @param storePath 密钥库文件路径
     */
    public static KeyPair getKeyPairFromKeyStore(String storePath)
        throws Exception
    {
        FileInputStream file = null;
        try
        {
            // The file's first object must be a KeyPair; a missing file, a read error or another
            // type propagates to the caller.
            file = new FileInputStream(storePath);
            ObjectInputStream in = new ObjectInputStream(file);
            return (KeyPair)in.readObject();
        }
        finally
        {
            if (null != file)
            {
                try
                {
                    file.close();
                }
                catch (IOException e)
                {
                    file = null;
                }
            }
        }
    }
}
