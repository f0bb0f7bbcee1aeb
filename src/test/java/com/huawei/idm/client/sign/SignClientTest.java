/*
 * Checks SignClient signatures against an MD5 worked out here. The expected value is the non-empty
 * parameters sorted and joined, with the sign key appended, hashed in the charset named by a
 * charset parameter. Without that parameter, as in buildAndValidate, UTF-8 is expected.
 */
package com.huawei.idm.client.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.idm.client.encrypt.rsa.KeyStoreReader;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SignClientTest
{
    private static String md5(String src, String charset)
        throws Exception
    {
        byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes(charset));
        // %032x on a positive BigInteger keeps leading zeros, so a digest whose first byte is 0x0f
        // still gives 32 characters, the same as DigestUtil's output.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void buildAndValidate()
        throws Exception
    {
        Map<String, String> pros = new HashMap<String, String>();
        pros.put("user", "bob");
        pros.put("amount", "12");
        // The empty memo is filtered out before signing, so it does not appear in the expected
        // string.
        pros.put("memo", "");
        String signature = SignClient.build(pros);
        assertEquals(md5("amount=12&user=bob" + KeyStoreReader.getSignKey(), "UTF-8"), signature);

        // validate skips the signature entry when it recomputes, so adding that entry does not
        // change the result.
        pros.put("signature", signature);
        assertTrue(SignClient.validate(pros));
        // Changing any signed value after signing makes the recomputed digest differ.
        pros.put("amount", "13");
        assertFalse(SignClient.validate(pros));
    }

    @Test
    public void charsetParamChoosesTheBytes()
        throws Exception
    {
        Map<String, String> pros = new HashMap<String, String>();
        pros.put("user", "中文");
        pros.put("charset", "GBK");
        // The charset parameter is itself signed and sorts before user. The expected digest is
        // taken over GBK bytes.
        assertEquals(md5("charset=GBK&user=中文" + KeyStoreReader.getSignKey(), "GBK"),
                SignClient.build(pros));

        // An unknown charset name reaches String.getBytes and comes out as a RuntimeException.
        pros.put("charset", "NO-SUCH-CHARSET");
        try
        {
            SignClient.build(pros);
            throw new AssertionError("unknown charset accepted");
        }
        catch (RuntimeException e)
        {
            // 未知字符集
        }
    }
}
