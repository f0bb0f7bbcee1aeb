/*
 * Computes and checks MD5 signatures over request parameters. ParameterUtil filters the parameters
 * and joins them into one string, the sign key from KeyStoreReader is appended, and DigestUtil
 * hashes the result. The charset comes from the charset parameter and defaults to UTF-8.
 * Validation recomputes the signature and compares it with the signature parameter.
 */
package com.huawei.idm.client.sign;

import com.huawei.idm.client.encrypt.rsa.KeyStoreReader;

import java.util.Map;

public class SignClient
{
    public static final String DEFAULT_SIGN_TYPE = "MD5";

    private static final String signProName = "signature";

    private static final String charsetProName = "charset";

    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * 计算签名
     * 
     * @param pros 参数
     * @return 签名
     */
    public static String build(Map<String, String> pros)
    {
        // The key goes after the joined parameters; if none was loaded, string concatenation
        // appends the text "null".
        String src = ParameterUtil.createLinkString(ParameterUtil
                .filterParam(pros)) + KeyStoreReader.getSignKey();

        // Read from the unfiltered map, so it applies even if filtering drops it.
        String charset = pros.get(charsetProName);

        if (null == charset || "".equals(charset))
        {
            charset = DEFAULT_CHARSET;
        }
        return build(src, DEFAULT_SIGN_TYPE, charset);
    }

    /**
     * 计算签名
     * 
     * @param src 待签名串
     * @param signType 摘要算法
     * @param charset 字符集
     * @return 签名
     */
    private static String build(String src, String signType, String charset)
    {
        // Only MD5 is reached from build(Map); the other names remain selectable here, and an
        // unknown name throws.
        if (signType.equals("MD5"))
        {
            return DigestUtil.md5(src, charset);
        }
        else if (signType.equals("SHA-1"))
        {
            return DigestUtil.sha1(src, charset);
        }
        else if (signType.equals("SHA-256"))
        {
            return DigestUtil.sha256(src, charset);
        }
        else if (signType.equals("SHA-384"))
        {
            return DigestUtil.sha384(src, charset);
        }
        else if (signType.equals("SHA-512"))
        {
            return DigestUtil.sha512(src, charset);
        }
        throw new RuntimeException("Unsupported digest algorithm: " + signType);
    }

    /**
     * 验证签名
     * 
     * @param pros 参数
     * @return 签名是否一致
     */
    public static boolean validate(Map<String, String> pros)
    {
        String signStr = build(pros);

        // The comparison is exact and case-sensitive; an absent signature parameter gives false
        // instead of an exception.
        return signStr.equals(pros.get(signProName));
        
    }
}
