/*
 * Prepares request parameters for signing. filterParam copies the parameters into a new map
 * without the signature entry and without null or empty values, and createLinkString joins the
 * result as name=value pairs sorted by name.
 */
package com.huawei.idm.client.sign;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ParameterUtil
{
    private static final String signProName = "signature";

    /**
     * 去掉签名参数和空值参数
     * 
     * @param pros 参数
     * @return 新的参数集合
     */
    public static Map<String, String> filterParam(Map<String, String> pros)
    {
        // The filtered entries go into a new map, so the caller's map is left unchanged.
        Map<String, String> result = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : pros.entrySet())
        {
            String value = entry.getValue();
            if (!signProName.equals(entry.getKey()) && null != value
                    && !"".equals(value))
            {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    /**
     * 按参数名排序，拼接成key=value&key=value
     * 
     * @param pros 参数
     * @return 待签名串
     */
    public static String createLinkString(Map<String, String> pros)
    {
        StringBuilder link = new StringBuilder();
        // The TreeMap sorts names in natural String order, so the output does not depend on how
        // the input map iterates; {user=bob, amount=12} gives amount=12&user=bob.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(pros)
                .entrySet())
        {
            // '&' goes only between pairs, so an empty map gives an empty string and one entry
            // gives a single name=value.
            if (link.length() > 0)
            {
                link.append('&');
            }
            link.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return link.toString();
    }
}
