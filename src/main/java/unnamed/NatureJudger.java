/*
 * Contract for judging a PrejudgeNatureBean and reporting through Callback2, which declares no
 * methods.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public interface NatureJudger {
    interface Callback2 {

    }

    void judge(PrejudgeNatureBean prejudgeNatureBean, Callback2 callback2);
}
