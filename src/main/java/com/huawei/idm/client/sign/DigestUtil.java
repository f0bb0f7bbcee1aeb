/*
 * Hashes a string, encoded in the caller's charset, with MD5 or a SHA algorithm, and returns the
 * digest as lowercase hex. Each public method only names the algorithm for the shared digest
 * helper.
 */
package com.huawei.idm.client.sign;

import java.security.MessageDigest;

import org.bouncycastle.util.encoders.Hex;

public class DigestUtil
{
    public static String md5(String src, String charset)
    {
        return digest("MD5", src, charset);
    }

    public static String sha1(String src, String charset)
    {
        return digest("SHA-1", src, charset);
    }

    public static String sha256(String src, String charset)
    {
        return digest("SHA-256", src, charset);
    }

    public static String sha384(String src, String charset)
    {
        return digest("SHA-384", src, charset);
    }

    public static String sha512(String src, String charset)
    {
        return digest("SHA-512", src, charset);
    }

    /**
     * 计算摘要
     * 
     * @param algorithm 摘要算法
     * @param src 待摘要串
     * @param charset 字符集
     * @return 小写十六进制摘要
     */
    private static String digest(String algorithm, String src, String charset)
    {
        try
        {
            // Each digest byte becomes two hex characters, so MD5 (16 bytes) gives 32 characters
            // and SHA-256 (32 bytes) gives 64.
            return Hex.toHexString(MessageDigest.getInstance(algorithm).digest(
                    src.getBytes(charset)));
        }
        catch (Exception e)
        {
            // An unknown charset or algorithm name becomes a RuntimeException that wraps the
            // checked exception.
            throw new RuntimeException(e);
        }
    }
}
