/*
 * Bundles many small one-argument lambdas into one Function1 class: the caseIndex chosen at
 * construction picks the branch that invoke runs, and capturedValue supplies the object that
 * branch closed over. The branches inflate a ViewBinding by reflection, match ids or references
 * for use as predicates, validate the BMI form before handing it to AdLoader.loadAd, and finish an
 * activity from a click handler. Predicate branches return a Boolean, and the form and click
 * branches return Unit. Instances hold no mutable state, so one can be invoked any number of
 * times.
 */
package androidx.room

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import ads.AdUtils
import com.dradedor.ydjkb.splash.ui.BmiFragment
import com.dradedor.ydjkb.splash.ui.BmiResultActivity
import com.dradedor.ydjkb.splash.ui.BmiSaveAction
import com.dradedor.ydjkb.splash.ui.CycleStatisticsActivity
import com.dradedor.ydjkb.splash.ui.NounActivity
import com.dradedor.ydjkb.splash.ui.SportsRecordActivity
import kotlinx.coroutines.AdLoader
import app.menstrual.model.MenstrualCycle
import records.SportsEntry
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import kotlin.reflect.KTypeProjection

// Shared function object holding one captured value; the case index selects which lambda body runs.
public class CapturingCaseFunction1(@JvmField public val capturedValue: Any?, @JvmField public val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(input: Any?): Any? {
        val captured = capturedValue
        // Both capturedValue and input are cast to the types each case expects. A case index
        // paired with a captured value of another type therefore fails with ClassCastException
        // only when invoke runs, not at construction.
        when (caseIndex) {
            // Room's AmbiguousColumnResolver lambda: Room is not part of this app.
            0 -> throw UnsupportedOperationException("Room lambda 0: Room is not in this app")
            // A query run on the connection handed in: the captured Callable's result.
            1 -> return (captured as Callable<*>).call()
            // Room's own lambdas (RoomConnectionManager, RoomSQLiteQuery, AutoClosingRoomOpenHelper):
            // Room is not part of this app.
            2, 3, 4 -> throw UnsupportedOperationException("Room lambda $caseIndex: Room is not in this app")
            5 -> {
                val args = arrayOf<Any?>(captured as LayoutInflater)
                val clazz = input as Class<*>
                // Looks up a public static inflate(LayoutInflater) on the class passed in and
                // calls it with a null receiver, as generated ViewBinding classes provide. A class
                // without that method makes getMethod throw NoSuchMethodException.
                val binding = clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, *args)
                return binding as ViewBinding
            }
            6 -> {
                val activity = captured as Activity
                val reference = input as WeakReference<*>
                // Returns a Boolean usable as a predicate. It is true while the weak reference
                // still points to the captured activity, and false once the reference is cleared,
                // since get() then yields null.
                return reference.get() == activity
            }
            7 -> {
                val cycle = captured as MenstrualCycle
                // Cycles match on id alone, so a different instance with the same id counts as a
                // match.
                return (input as MenstrualCycle).id == cycle.id
            }
            8 -> {
                val fragment = captured as BmiFragment
                val it = input as View
                // binding throws if the fragment's binding has already been released.
                val height = fragment.binding.heightInput.text.toString().trim()
                val weight = fragment.binding.weightInput.text.toString().trim()
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast. The order is empty height, empty weight, unparsable or non-positive
                // height, unparsable or non-positive weight, height outside 50..250 and weight
                // outside 10..500.
                if (TextUtils.isEmpty(height)) {
                    val context = fragment.requireContext()
                    AdUtils.showToast("\u8bf7\u8f93\u5165\u8eab\u9ad8", context)
                } else if (TextUtils.isEmpty(weight)) {
                    val context = fragment.requireContext()
                    AdUtils.showToast("\u8bf7\u8f93\u5165\u4f53\u91cd", context)
                } else {
                    val heightValue = height.toDoubleOrNull()
                    val weightValue = weight.toDoubleOrNull()
                    if (heightValue != null && !(heightValue <= 0.0)) {
                        if (weightValue != null && !(weightValue <= 0.0)) {
                            if (!(heightValue < 50.0) && !(heightValue > 250.0)) {
                                if (!(weightValue < 10.0) && !(weightValue > 500.0)) {
                                    val context = fragment.requireContext()
                                    val activity = fragment.requireActivity()
                                    // The parsed numbers, the trimmed text and the fragment all go
                                    // to BmiSaveAction. invoke itself saves nothing and returns
                                    // Unit whichever branch ran.
                                    AdLoader.loadAd(
                                        context, activity, "valuation_ad_on_tab_3",
                                        BmiSaveAction(heightValue, weightValue, height, weight, fragment),
                                        IntArgCallback(13)
                                    )
                                } else {
                                    val context = fragment.requireContext()
                                    AdUtils.showToast("\u4f53\u91cd\u8303\u56f4\u5e94\u572810-500kg\u4e4b\u95f4", context)
                                }
                            } else {
                                val context = fragment.requireContext()
                                AdUtils.showToast("\u8eab\u9ad8\u8303\u56f4\u5e94\u572850-250cm\u4e4b\u95f4", context)
                            }
                        } else {
                            val context = fragment.requireContext()
                            AdUtils.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u4f53\u91cd", context)
                        }
                    } else {
                        val context = fragment.requireContext()
                        AdUtils.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u8eab\u9ad8", context)
                    }
                }
                return Unit
            }
            9 -> {
                val activity = captured as BmiResultActivity
                val it = input as View
                // The clicked view is ignored and the captured activity is finished. Cases 10 to
                // 12 do the same for their own activity types.
                activity.finish()
                return Unit
            }
            10 -> {
                val activity = captured as CycleStatisticsActivity
                val it = input as View
                activity.finish()
                return Unit
            }
            11 -> {
                val activity = captured as NounActivity
                val it = input as View
                activity.finish()
                return Unit
            }
            12 -> {
                val activity = captured as SportsRecordActivity
                val it = input as View
                activity.finish()
                return Unit
            }
            13 -> {
                val entry = captured as SportsEntry
                val other = input as SportsEntry
                // As in case 7, entries match on id only.
                return other.id == entry.id
            }
            // A type argument as text ("*", "in T", "out T" or "T").
            14 -> return (input as KTypeProjection).toString()
            // OkHttp's DiskLruCache / Okio's ForwardingFileSystem lambdas: neither is part of this app.
            else -> throw UnsupportedOperationException("OkHttp/Okio lambda $caseIndex: not in this app")
        }
    }
}
