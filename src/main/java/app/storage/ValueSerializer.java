package app.storage;

/**
 * 文件名：ValueSerializer
 *
 * 功能：存储在SharedPreference的值类型转换工具类
 */

public interface ValueSerializer {
    //将值转换成字符串
    String serialize(Object preferenceValue);
    //将字符串转换成值
    Object deserialize(String storedValue);
}
