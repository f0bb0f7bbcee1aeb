/*
 * Tests RSAClient round trips with three key sources: the client's default keys, a file holding a
 * serialized KeyPair given by path, and Key objects passed in directly. It also checks that a
 * missing key file gives empty strings and that decrypting with the wrong private key throws.
 */
package com.huawei.idm.client.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.idm.client.encrypt.rsa.RSACreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.security.KeyPair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RSAClientTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keyStoresOnClassPathRoundTrip()
    {
        String cipher = RSAClient.encrypt("中文 text");
        // PKCS#1 v1.5 encryption adds random padding, so two encryptions of the same text differ
        // and both still decrypt.
        assertFalse(cipher.equals(RSAClient.encrypt("中文 text")));
        assertEquals("中文 text", RSAClient.decrypt(cipher));
    }

    @Test
    public void keyPairFileRoundTripsAndMissingFileGivesEmpty()
        throws Exception
    {
        File store = folder.newFile("keypair");
        // The file holds one Java-serialized KeyPair, which the path-taking RSAClient methods are
        // given.
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store));
        out.writeObject(RSACreator.generateKeyPair());
        out.close();

        String path = store.getPath();
        assertEquals("text", RSAClient.decrypt(path, RSAClient.encrypt(path, "text")));

        String missing = new File(folder.getRoot(), "missing").getPath();
        // A path with no file makes both encrypt and decrypt return an empty string and not throw.
        assertEquals("", RSAClient.encrypt(missing, "text"));
        assertEquals("", RSAClient.decrypt(missing, "text"));
    }

    @Test
    public void keyInHandRoundTripsAndWrongKeyThrows()
    {
        KeyPair pair = RSACreator.generateKeyPair(2048);
        String cipher = RSAClient.encrypt(RSACreator.getPublicKey(pair), "text");
        assertEquals("text", RSAClient.decrypt(RSACreator.getPrivateKey(pair), cipher));
        try
        {
            // A private key from a new pair fails to decrypt. The test passes only if a
            // RuntimeException escapes, and the AssertionError is not caught by that handler.
            RSAClient.decrypt(RSACreator.generateKeyPair(2048).getPrivate(), cipher);
            throw new AssertionError("wrong key decrypted");
        }
        catch (RuntimeException e)
        {
            // 错误的私钥无法解密
        }
    }
}
