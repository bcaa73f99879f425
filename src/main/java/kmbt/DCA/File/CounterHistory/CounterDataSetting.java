package kmbt.DCA.File.CounterHistory;

/**
 * This class is to hold the Counter Data history setting.
 *
 */
public class CounterDataSetting {
}
