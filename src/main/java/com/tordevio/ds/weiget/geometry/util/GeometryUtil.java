package com.tordevio.ds.weiget.geometry.util;

public class GeometryUtil {
	
	 /** 
     * 判断点是否在圆内 
     * @param x 点x坐标 
     * @param y 点y坐标 
     * @param r 圆半径 
     * @param centerX 圆心x坐标 
     * @param centerY 圆心y坐标 
     * @param spacing 坐标偏移量
     * @return 如果点在圆内返回true，否则，返回false 
     */  
    public static boolean isInsideCircle(float x, float y, float r, float centerX, float centerY, float spacing) {  
        // spacing is added to both offsets, which moves the tested centre to (centerX - spacing,
        // centerY - spacing).
        float x2 = (x - centerX) + spacing;  
        float y2 = (y - centerY) + spacing;
        double distance = Math.sqrt(x2 * x2 + y2 * y2);
        // Strict comparison: a point on the rim is outside. For example, point (13,14), centre
        // (10,10), spacing 0 and r 5 give distance 5, so the result is false.
        return (distance < r);  
    }  
	
	/**
	 * 求斜边与x轴的夹角的角度
	 * @param x 点的x坐标
	 * @param y 点的y坐标
	 * @param centerX 圆心x坐标
	 * @param centerY 圆心y坐标
	 * @param radian 斜边的长
	 * @return 夹角角度
	 */
	public static float angleX(float x, float y, float centerX, float centerY, float radian){
		// Result lies in 0..180. When radian is smaller than the x offset, acos gets a ratio
		// outside [-1, 1] and returns NaN. A point radian to the left of the centre gives 0.
		double degree = Math.acos((centerX - x)/radian);
		return (float)Math.toDegrees(degree);
	}
	
	public static float angleY(float x, float y, float centerX, float centerY, float radian){
		double degree = Math.acos((centerY - y)/radian);
		return (float)Math.toDegrees(degree);
	}

	/**
	 * 两点之间的距离
	 * @param x1 第一个点x坐标
	 * @param y1 第一个点y坐标
	 * @param x2 第二个点x坐标
	 * @param y2 第二个点y坐标
	 * @return 距离
	 */
	public static float distance(float x1, float y1, float x2, float y2){
		float deltaX = x2 - x1;
		float deltaY = y2 - y1;
		return (float)Math.sqrt(deltaX*deltaX + deltaY*deltaY);
	}
}
