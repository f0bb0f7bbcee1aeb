import com.huawei.idm.client.encrypt.RSAClient;
import com.huawei.idm.client.sign.SignClient;

String cipher = RSAClient.encrypt("hello");
System.out.println("cipher: " + cipher);
System.out.println("decrypted: " + RSAClient.decrypt(cipher));

Map<String, String> params = new HashMap<>();
params.put("user", "bob");
params.put("amount", "12");
params.put("signature", SignClient.build(params));
System.out.println("signature: " + params.get("signature"));
System.out.println("valid: " + SignClient.validate(params));
/exit
