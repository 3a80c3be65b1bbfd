/*
 * Handles taps on a DurationFilterView, where the mode picks the action. Mode 0 resets the view.
 * Modes 5 and 6 switch the duration type between "flexible" and "fixed" and show or hide the seek
 * bar. Every other mode selects a frames-per-second value: 22, 24, 25 and 30 for modes 1 to 4, 0
 * for mode 7, 5 for mode 8, 12 for mode 9 and 15 for any other mode. The value and the type are
 * separate selections. Each is cleared with its own call (unSelect or unSelectType) and tracked in
 * its own field, and each change is skipped when it is already current.
 */
package app.listeners2

import android.view.View
import com.lanrovo.design.view.DurationFilterView

class DurationClickListener(val mode: Int, val durationView: DurationFilterView) : View.OnClickListener {
    override fun onClick(v: View?) {
       when(mode){
           0->{
               // Unlike the other modes, reset has no guard, so it runs on every tap.
               durationView.reset()
           }
           1->{
               // The listener fires before framesPerSecondValue is updated, so inside the callback
               // the field still holds the old value.
               if (durationView.framesPerSecondValue!=22){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second22, durationView.binding.second22Text)
                   durationView.framesPerSecondListener?.invoke(22)
                   durationView.framesPerSecondValue = 22
               }
           }

           2-> {
               if (durationView.framesPerSecondValue!=24){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second24, durationView.binding.second24Text)
                   durationView.framesPerSecondListener?.invoke(24)
                   durationView.framesPerSecondValue = 24
               }
           }

           3->{
               if (durationView.framesPerSecondValue!=25){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second25, durationView.binding.second25Text)
                   durationView.framesPerSecondListener?.invoke(25)
                   durationView.framesPerSecondValue = 25
               }
           }

           4->{
               if (durationView.framesPerSecondValue!=30){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second30, durationView.binding.second30Text)
                   durationView.framesPerSecondListener?.invoke(30)
                   durationView.framesPerSecondValue = 30
               }
           }

           5->{
               // The type choice reports to listener, not framesPerSecondListener, and is compared
               // as a string in currentDurationType.
               if(durationView.currentDurationType != "flexible") {
                   durationView.unSelectType()
                   durationView.select(durationView.binding.flexible, durationView.binding.flexibleText)
                   durationView.listener?.invoke("flexible")
                   // GONE also removes the seek bar layout from the layout pass, so flexible mode
                   // takes no space for it.
                   durationView.binding.durationSeekBarLayout.visibility = View.GONE
                   durationView.currentDurationType = "flexible"
               }
           }

           6->{
               if(durationView.currentDurationType != "fixed") {
                   durationView.unSelectType()
                   durationView.select(durationView.binding.fixed, durationView.binding.fixedText)
                   durationView.listener?.invoke("fixed")
                   durationView.binding.durationSeekBarLayout.visibility = View.VISIBLE
                   durationView.binding.durationSeekBarLayout.visibility = View.VISIBLE
                   durationView.currentDurationType = "fixed"
               }
           }

           7->{
               // The "All" option is stored and reported as 0. A view whose framesPerSecondValue
               // starts at 0 therefore ignores taps on it.
               if (durationView.framesPerSecondValue!=0){
                   durationView.unSelect()
                   durationView.select(durationView.binding.secondAll, durationView.binding.secondAllText)
                   durationView.framesPerSecondListener?.invoke(0)
                   durationView.framesPerSecondValue = 0
               }
           }

           8->{
               if (durationView.framesPerSecondValue!=5){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second5, durationView.binding.second5Text)
                   durationView.framesPerSecondListener?.invoke(5)
                   durationView.framesPerSecondValue = 5
               }
           }

           9->{
               if (durationView.framesPerSecondValue!=12){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second12, durationView.binding.second12Text)
                   durationView.framesPerSecondListener?.invoke(12)
                   durationView.framesPerSecondValue = 12
               }
           }

           else->{
               // Any mode outside 0 to 9 selects 15.
               if (durationView.framesPerSecondValue!=15){
                   durationView.unSelect()
                   durationView.select(durationView.binding.second15, durationView.binding.second15Text)
                   durationView.framesPerSecondListener?.invoke(15)
                   durationView.framesPerSecondValue = 15
               }
           }

       }
    }
}
