/*
 * Immutable monthly record for one training type: year, month, total days trained and consecutive
 * days. Two instances are equal only when all five ints match, and hashCode and toString follow
 * the same field order.
 */
package app.menstrual.model;

/**
 * 月度训练统计
 */
public
final
class
TrainingSummary
{
	/** 训练类型 */
	public final int trainingType;
	/** 年份 */
	public final int year;
	/** 月份 */
	public final int month;
	/** 本月训练天数 */
	public final int totalDays;
	/** 本月连续训练天数 */
	public final int consecutiveDays;

	/**
	 * No validation, so nothing here fixes the month range or requires consecutiveDays to be at
	 * most totalDays.
	 */
	public TrainingSummary(int trainingType, int year, int month,
						  int totalDays, int consecutiveDays)
	{
		this.trainingType = trainingType;
		this.year = year;
		this.month = month;
		this.totalDays = totalDays;
		this.consecutiveDays = consecutiveDays;
	}

	@Override
	public final boolean equals(Object o)
	{
		if ( this == o )
		{
			return true;
		}
		// A null or foreign-typed argument returns false here before any cast.
		if ( !(o instanceof TrainingSummary) )
		{
			return false;
		}
		TrainingSummary other = (TrainingSummary) o;
		if ( trainingType != other.trainingType )
		{
			return false;
		}
		if ( year != other.year )
		{
			return false;
		}
		if ( month != other.month )
		{
			return false;
		}
		if ( totalDays != other.totalDays )
		{
			return false;
		}
		return consecutiveDays == other.consecutiveDays;
	}

	@Override
	public final int hashCode()
	{
		// Fields are folded in declaration order with multiplier 31, and int overflow simply
		// wraps. For values (1,2,3,4,5): 31, 33*31=1023, 1026*31=31806, 31810*31=986110, plus 5
		// gives 986115.
		int result = Integer.hashCode(trainingType) * 31;
		result = (Integer.hashCode(year) + result) * 31;
		result = (Integer.hashCode(month) + result) * 31;
		result = (Integer.hashCode(totalDays) + result) * 31;
		return Integer.hashCode(consecutiveDays) + result;
	}

	@Override
	public final String toString()
	{
		// Output lists fields in constructor order, for example TrainingSummary(trainingType=1,
		// year=2, month=3, totalDays=4, consecutiveDays=5).
		return new StringBuilder("TrainingSummary(trainingType=")
				.append(trainingType).append(", year=").append(year).append(", month=")
				.append(month).append(", totalDays=").append(totalDays).append(", consecutiveDays=")
				.append(consecutiveDays).append(")").toString();
	}
}
