package app.cycle;

/**
 * 整数范围状态
 *
 * 封装整数范围选择器的状态，包括最小值、最大值和步进值。
 */
public final class IntRangeState
{
	/** 最小值 */
	public int minValue;
	/** 最大值 */
	public int maxValue;
	/** 步进值 */
	public int stepSize;
}
