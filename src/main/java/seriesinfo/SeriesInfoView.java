package seriesinfo;

/**
 * Marks the activity that hosts the series-info fragments (SeriesInfoActivity); no members.
 */
public interface SeriesInfoView {
}
