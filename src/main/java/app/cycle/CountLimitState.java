package app.cycle;

/**
 * 计数限制状态
 *
 * 封装计数器的限制状态，包括启用状态、已计数和限制数量。
 */
public final class CountLimitState
{
	/** 是否启用计数限制 */
	public boolean enabled;
	/** 当前已计数次数 */
	public int count;
	/** 限制数量 */
	public int limit;
}
