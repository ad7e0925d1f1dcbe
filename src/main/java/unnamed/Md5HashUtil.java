package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5HashUtil
{
    private void appendHexByte(StringBuffer sb, byte b) {
        final String hexChars = "0123456789abcdef";
        final int highNibble = 0xF & (b >> 4);
        final int lowNibble = 0xF & b;
        sb.append(hexChars.charAt(highNibble));
        sb.append(hexChars.charAt(lowNibble));
    }
    
    public String md5(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = s.getBytes();
            messageDigest.update(bytes, 0, s.getBytes().length);
            return this.toHex(messageDigest.digest());
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
    
    public String toHex(byte[] array) {
        if (array == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(array.length * 2);
        for (int i = 0; i < array.length; ++i) {
            this.appendHexByte(sb, array[i]);
        }
        return sb.toString();
    }
}
