/*
 * Builds a lookup once at class load that maps each listed CollectionStatusUiModel ordinal to a
 * case number from 1 to 7. The numbers follow the order of the assignments, from PENDING 1 to
 * EMPTY_RETRIEVAL 7, and any slot not assigned stays 0.
 */
package collectionstatus;

import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel;

/**
 * Maps each {@link CollectionStatusUiModel} constant to its case index in switch statements.
 */
public abstract class CollectionStatusSwitchMap {
    public static final int[] $SwitchMap$com$gardato$android$presentation$features$home$models$CollectionStatusUiModel;

    static {
        // Sizing by values().length keeps every ordinal in range; for example, URGENT.ordinal()
        // indexes its own slot, which receives 2.
        int[] map = new int[CollectionStatusUiModel.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            map[CollectionStatusUiModel.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CollectionStatusUiModel.URGENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CollectionStatusUiModel.POSTPONED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CollectionStatusUiModel.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CollectionStatusUiModel.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CollectionStatusUiModel.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CollectionStatusUiModel.EMPTY_RETRIEVAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gardato$android$presentation$features$home$models$CollectionStatusUiModel = map;
    }
}
