/*
 * Checks that KeyStoreWriter.main writes a server file and a client file. Each file holds two
 * serialized objects: the same sign key string, then the private key (server) or the public key
 * (client) of one 2048-bit RSA pair.
 */
package com.huawei.idm.client.encrypt.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.idm.client.encrypt.RSAClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;

import org.junit.Test;

public class KeyStoreWriterTest
{
    /**
     * Returns the two objects in the order they were written. The finally block closes the stream
     * and deletes the file even when reading fails, so no key files are left behind.
     */
    private static Object[] read(String name)
        throws Exception
    {
        File file = new File(name);
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        try
        {
            return new Object[] {in.readObject(), in.readObject()};
        }
        finally
        {
            in.close();
            file.delete();
        }
    }

    @Test
    public void mainWritesOnePairWithOneSignKey()
        throws Exception
    {
        KeyStoreWriter.main(new String[0]);
        Object[] server = read(KeyStoreWriter.KEYSTORE_FILENAME_SERVER);
        Object[] client = read(KeyStoreWriter.KEYSTORE_FILENAME_CLIENT);

        assertEquals(server[0], client[0]);
        // The sign key is 32 lowercase hex characters, and the first must be a letter from a to f.
        assertTrue(((String)server[0]).matches("[a-f][0-9a-f]{31}"));
        assertTrue(server[1] instanceof PrivateKey);
        assertTrue(client[1] instanceof PublicKey);
        assertEquals(2048, ((RSAKey)client[1]).getModulus().bitLength());
        // Encrypting with the client's public key and decrypting with the server's private key
        // shows the two keys come from the same pair.
        assertEquals("text", RSAClient.decrypt((Key)server[1],
                RSAClient.encrypt((Key)client[1], "text")));
    }
}
