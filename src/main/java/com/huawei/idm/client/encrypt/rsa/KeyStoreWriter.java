/*
 * Generates a new RSA key pair and a random sign key, then writes the two resources KeyStoreReader
 * loads. The private key goes to the server file and the public key to the client file, each
 * preceded by the same sign key. Paths are relative to the working directory, so the files must be
 * placed on the classpath before they can be read.
 */
package com.huawei.idm.client.encrypt.rsa;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.KeyPair;

public class KeyStoreWriter
{
    public static final String KEYSTORE_FILENAME_CLIENT = "IDMKEYSTORE_CLIENT";

    public static final String KEYSTORE_FILENAME_SERVER = "IDMKEYSTORE_SERVER";

    /**
     * Serializes the sign key and then the key into one byte array, the layout the reader depends
     * on.
     */
    public static byte[] convert(String signKey, Key key)
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try
        {
            ObjectOutputStream oout = new ObjectOutputStream(bout);
            oout.writeObject(signKey);
            oout.writeObject(key);
            return bout.toByteArray();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args)
        throws IOException
    {
        KeyPair keypair = RSACreator.generateKeyPair();
        // One sign key is written to both files so that client and server build identical
        // signatures.
        String signKey = RSACreator.getUUID();

        byte[] pri = convert(signKey, keypair.getPrivate());
        byte[] pub = convert(signKey, keypair.getPublic());

        BufferedOutputStream out = new BufferedOutputStream(
            new FileOutputStream(KEYSTORE_FILENAME_SERVER));
        out.write(pri);
        out.close();

        out = new BufferedOutputStream(new FileOutputStream(
            KEYSTORE_FILENAME_CLIENT));
        out.write(pub);
        out.close();
    }
}
