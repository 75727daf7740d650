/*
 * Immutable value holding the average cycle and period lengths in days and the reminder switch and
 * lead time, with equality, hashing and text all built from the four fields.
 */
package app.menstrual.model;

/**
 * 经期设置
 */
public final class MenstrualSettings
{
	/** 平均周期长度(天) */
	public final int avgCycleLength;
	/** 平均经期长度(天) */
	public final int avgPeriodLength;
	/** 是否启用提醒 */
	public final boolean reminderEnabled;
	/** 提前提醒天数 */
	public final int reminderDays;

	/** 默认设置 */
	public MenstrualSettings()
	{
		// Defaults are a 28-day cycle, a 5-day period, and reminders on, given 3 days ahead.
		this(28, 5, true, 3);
	}

	/**
	 * No range checks, so zero or negative lengths are stored as given.
	 */
	public MenstrualSettings(int avgCycleLength, int avgPeriodLength,
							 boolean reminderEnabled, int reminderDays)
	{
		this.avgCycleLength = avgCycleLength;
		this.avgPeriodLength = avgPeriodLength;
		this.reminderEnabled = reminderEnabled;
		this.reminderDays = reminderDays;
	}

	@Override
	public final boolean equals(Object o)
	{
		if ( this == o )
		{
			return true;
		}
		// A null argument fails this check, so it returns false, and because the class is final,
		// equality stays symmetric.
		if ( !(o instanceof MenstrualSettings) )
		{
			return false;
		}
		MenstrualSettings other = (MenstrualSettings) o;
		if ( avgCycleLength != other.avgCycleLength )
		{
			return false;
		}
		if ( avgPeriodLength != other.avgPeriodLength )
		{
			return false;
		}
		if ( reminderEnabled != other.reminderEnabled )
		{
			return false;
		}
		return reminderDays == other.reminderDays;
	}

	@Override
	public final int hashCode()
	{
		// Uses the same 31-multiplier chain as the field order. With the defaults: 28*31=868,
		// (868+5)*31=27063, (27063+1231)*31=877114, where 1231 is Boolean.hashCode(true), plus 3
		// gives 877117.
		int result = Integer.hashCode(avgCycleLength) * 31;
		result = (result + Integer.hashCode(avgPeriodLength)) * 31;
		result = (result + Boolean.hashCode(reminderEnabled)) * 31;
		return Integer.hashCode(reminderDays) + result;
	}

	@Override
	public final String toString()
	{
		// The defaults print as MenstrualSettings(avgCycleLength=28, avgPeriodLength=5,
		// reminderEnabled=true, reminderDays=3).
		return new StringBuilder("MenstrualSettings(avgCycleLength=")
				.append(avgCycleLength).append(", avgPeriodLength=").append(avgPeriodLength)
				.append(", reminderEnabled=").append(reminderEnabled).append(", reminderDays=")
				.append(reminderDays).append(")").toString();
	}
}
