package app.util;

import java.util.List;
import java.util.Set;

/**
 * 判断各种数据结构是否为空的工具类
 * 
 */
public final class EmptyUtils {

	/**
	 * 判断字符串是否为空
	 * 
	 * @param string
	 * @return true: 空, false:非空
	 */
	public static final boolean isEmptyString(String string) {
		return  string == null || string.length() == 0 || "null".equalsIgnoreCase(string);
	}

	/**
	 * 判断列表是否为空
	 * 
	 * @param list
	 * @return true: 空, false:非空
	 */
	public static final boolean isEmptyList(List<?> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * 判断Set是否为空
	 * 
	 * @param set
	 * @return true: 空, false:非空
	 */
	public static final boolean isEmptySet(Set<?> set) {
		return set == null || set.size() == 0;
	}

	/**
	 * 判断数组是否为空
	 * 
	 * @param array
	 * @return true: 空, false:非空
	 */
	public static final boolean isEmptyArray(Object array[]) {
		return array == null || array.length == 0;
	}
}
