/*
 * Int annotation for channel importance levels from 0 (none) to 5 (max), matching the numbering of
 * Android's notification importance constants.
 */
package cn.sellerex.angel.rider.noticeMessage;

import android.support.annotation.IntDef;

/**
 * With flag set to false, an annotated int must hold exactly one listed value, never a bitwise
 * mix.
 */
@IntDef(flag = false, value = {
        ImportanceType.IMPORTANCE_NONE,
        ImportanceType.IMPORTANCE_MIN,
        ImportanceType.IMPORTANCE_LOW,
        ImportanceType.IMPORTANCE_DEFAULT,
        ImportanceType.IMPORTANCE_HIGH,
        ImportanceType.IMPORTANCE_MAX
})
public @interface ImportanceType {

    int IMPORTANCE_NONE = 0;

    int IMPORTANCE_MIN = 1;

    int IMPORTANCE_LOW = 2;

    int IMPORTANCE_DEFAULT = 3;

    int IMPORTANCE_HIGH = 4;

    int IMPORTANCE_MAX = 5;


}
