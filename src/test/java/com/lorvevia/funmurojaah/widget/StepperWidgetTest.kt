/*
 * Checks two stepper widgets, each built in a bare ComponentActivity. StepperWidget moves through
 * a list of keyed items. NumberStepperWidget moves a number, with an optional range. The tests
 * trace the button states at each end, a typed value outside the range, text that is not a number,
 * and freezing a value.
 */
package com.lorvevia.funmurojaah.widget

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.lorvevia.funmurojaah.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepperWidgetTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun stepperStepsThroughItsItemsAndDisablesTheButtonAtEachEnd() {
        val stepper = StepperWidget(activity, null).also { activity.setContentView(it) }
        stepper.stepperItems = listOf(
            StepperWidget.StepperItem("1", "Verse 1"),
            StepperWidget.StepperItem("2", "Verse 2"),
            StepperWidget.StepperItem("3", "Verse 3"),
        )
        // The test calls this itself before reading the button states, so it does not rely on
        // setting stepperItems to refresh them.
        stepper.updateButtons()
        val subtract = stepper.findViewById<ImageView>(R.id.image_view_subtract)
        val add = stepper.findViewById<ImageView>(R.id.image_view_add)
        // Selection starts on the first item, so there is nothing to step back to.
        assertFalse(subtract.isEnabled)

        add.performClick()
        add.performClick()
        assertEquals("3", stepper.selectedKey)
        assertEquals("Verse 3", stepper.findViewById<TextView>(R.id.text_view_stepper).text.toString())
        // Two adds go from "1" to "3", the last item, so add turns off while subtract stays on.
        assertFalse(add.isEnabled)
        assertTrue(subtract.isEnabled)

        subtract.performClick()
        assertEquals("2", stepper.selectedKey)
        assertTrue(add.isEnabled && subtract.isEnabled)
    }

    private fun numberStepper(range: IntRange?) =
        NumberStepperWidget(activity, null).also { activity.setContentView(it); it.range = range }

    @Test
    fun numberStepperDisablesTheButtonAtEachBoundOfItsRange() {
        val stepper = numberStepper(1..3)
        val subtract = stepper.findViewById<ImageView>(R.id.image_view_subtract)
        val add = stepper.findViewById<ImageView>(R.id.image_view_add)
        stepper.setValue(2, false)
        // A value of 2 lies strictly inside 1..3, so both buttons stay enabled.
        assertTrue(add.isEnabled && subtract.isEnabled)

        add.performClick()
        assertEquals(3, stepper.value)
        assertFalse(add.isEnabled)

        subtract.performClick()
        subtract.performClick()
        assertEquals(1, stepper.value)
        // Two subtracts from 3 reach 1, the lower bound: subtract turns off and add turns back on.
        assertFalse(subtract.isEnabled)
        assertTrue(add.isEnabled)
    }

    @Test
    fun numberStepperTakesATypedValueOutsideItsRangeUnclamped() {
        val stepper = numberStepper(1..5)
        stepper.setValue(3, false)
        stepper.findViewById<EditText>(R.id.edit_text_stepper).setText("9")

        stepper.findViewById<ImageView>(R.id.image_view_subtract).performClick()
        // The step starts from the typed text, so 9 - 1 = 8, not a value clamped to 5. Because 8
        // is still above 5, add stays off.
        assertEquals(8, stepper.value)
        assertFalse(stepper.findViewById<ImageView>(R.id.image_view_add).isEnabled)
        assertTrue(stepper.findViewById<ImageView>(R.id.image_view_subtract).isEnabled)
    }

    @Test
    fun numberStepperRejectsTypedTextThatIsNotAWholeNumber() {
        val stepper = numberStepper(null)
        stepper.findViewById<EditText>(R.id.edit_text_stepper).setText("")

        // An empty text fails to parse as a whole number on add. The exception comes out of
        // performClick instead of being caught.
        assertThrows(NumberFormatException::class.java) {
            stepper.findViewById<ImageView>(R.id.image_view_add).performClick()
        }
    }

    @Test
    fun freezingANumberStepperLocksItsValue() {
        val stepper = numberStepper(1..5)
        // Passing true freezes the value: the range narrows to 4..4, and the text field and both
        // buttons turn off.
        stepper.setValue(4, true)

        assertEquals(4..4, stepper.range)
        assertFalse(stepper.findViewById<EditText>(R.id.edit_text_stepper).isEnabled)
        assertFalse(stepper.findViewById<ImageView>(R.id.image_view_add).isEnabled)
        assertFalse(stepper.findViewById<ImageView>(R.id.image_view_subtract).isEnabled)
    }
}
