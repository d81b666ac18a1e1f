/*
 * Lenient handling of numeric strings: the to* converters strip spaces, parse, and return a
 * fallback value instead of throwing. filterRange keeps array entries inside optional bounds,
 * where 0 stands for no bound.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 数字计算工具
 * 
 */
public final class NumberUtils {

	/**
	 * 过滤取值范围
	 * 
	 * @param datas
	 * @param left 上限
	 * @param right 下限
	 * @return
	 */
	public static Double[] filterRange(final Double[] datas, Double left, Double right) {

		// 过滤后的小数数组
		List<Double> list = new ArrayList<Double>();

		// 设置默认值（0表示无限值）
		if (left == null)
			left = 0D;
		// Because 0 means unbounded, a bound of exactly 0 is ignored.
		if (right == null)
			right = 0D;

		// 无筛选条件
		if (0D == left && 0D == right) {
			// With no bounds the same array object comes back.
			return datas;
		}

		// 只有筛选最小值
		else if (0D == left) {
			for (double data : datas) {
				if (data >= right) {
					list.add(data);
				}
			}
			return list.toArray(new Double[list.size()]);
		}

		// 只有筛选最大值
		else if (0D == right) {
			for (double data : datas) {
				if (data <= left) {
					list.add(data);
				}
			}
			return list.toArray(new Double[list.size()]);
		}

		// 筛选最小值和最大值
		else {
			for (double data : datas) {
				// left is the upper bound and right the lower one, so left 10 and right 2 keeps
				// values from 2 to 10 inclusive.
				if (data <= left && data >= right) {
					list.add(data);
				}
			}
			return list.toArray(new Double[list.size()]);
		}
	}

	/**
	 * 判断字符串是否为整数格式
	 * <p>
	 * 例：Y "1","+56"
	 * <p>
	 * 
	 * @param intString
	 * @return
	 */
	public static boolean isNumeric(String intString) {
		// Spaces anywhere are dropped before matching, so "+ 5 6" is accepted. Only an optional
		// sign followed by digits passes; a decimal point does not.
		intString = intString.replace(" ", "");
		return java.util.regex.Pattern.compile("^[-\\+]?[\\d]+$").matcher(intString)
				.matches();
	}

	/**
	 * 字符串转小数型
	 * 
	 * @param dblString
	 * @return
	 */
	public static final double toDouble(String dblString) {

		try {
			
			if (dblString.contains(" ")) {
				dblString = dblString.replace(" ", "");
			}

			return Double.parseDouble(dblString);

		} catch (Exception ex) {
			return 0D;
		}
	}

	/**
	 * 字符串转浮点型
	 * 
	 * @param fltString
	 * @return
	 */
	public static final float toFloat(String fltString) {
		try {

			if (fltString.contains(" ")) {
				fltString = fltString.replace(" ", "");
			}
			// A string made only of spaces becomes empty here and yields 0 without parsing.
			if(TextUtils.isEmpty(fltString)){
				return 0F;
			}
			return Float.parseFloat(fltString);

		} catch (Exception ex) {
			return 0F;
		}
	}

	/**
	 * 字符串转整数型
	 *
	 * @param intString
	 * @return
	 */
	public static final int toInt(String intString) {
		return  toIntOrDefault(intString, 0);
	}

	/**
	 * 字符串转整数型
	 * 
	 * @param intString
	 * @return
	 */
	public static final int toIntOrDefault(String intString,int defaultValue) {
		try {

			if (intString.contains(" ")) {
				intString = intString.replace(" ", "");
			}
			// Empty text or "null" in any case returns the default. A null argument throws at
			// contains and lands in the catch, which also gives the default.
			if(EmptyUtils.isEmptyString(intString))
				return defaultValue;
			return Integer.parseInt(intString);
		} catch (Exception ex) {
			return defaultValue;
		}
	}

	public static final int toIntAllowDecimal(String intString) {
		try {
			if (intString.contains(" ")) {
				intString = intString.replace(" ", "");
			}
			if (intString.contains(".")) {
				// Decimals are truncated toward zero, so "12.9" gives 12 and "-3.7" gives -3.
				return  (int)Double.parseDouble(intString);
			} else {
				return Integer.parseInt(intString);
			}
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * 字符串转长整数型
	 * 
	 * @param lngString
	 * @return
	 */
	public static final long toLong(String lngString) {
		try {
			if (lngString.contains(" ")) {
				lngString = lngString.replace(" ", "");
			}

			return Long.parseLong(lngString);
		} catch (Exception ex) {
			return 0L;
		}
	}

	/**
	 * 整型串标准化
	 * <p>
	 * 例：“098 7”-> “987”
	 * <p>
	 * 
	 * @param intString
	 * @return
	 */
	public static String normalizeInteger(String intString) {
		try {

			// 去除空格
			if (intString.contains(" ")) {
				intString = intString.replace(" ", "");
			}

			// 取点前面部分
			intString = intString.split("\\.")[0];

			// 移除前导“0”
			intString = Integer.parseInt(intString) + "";

		} catch (Exception ex) {

		}
		// On failure the partly processed string is returned, so "12a.5" comes back as "12a".
		// Valid input such as "098 7.5" becomes "987".
		return intString;
	}
}
