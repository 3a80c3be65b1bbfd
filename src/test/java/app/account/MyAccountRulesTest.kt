/*
 * Runs both reducers as pure functions. Each handleWith call takes a state and an action and
 * returns a pair: first is the next state, second is a one-off effect or null. So the tests chain
 * states by hand and check rows, flags and effects with no UI. The account reducer picks its group
 * list from the user's subUserId and keeps switch states across new user data. The password
 * reducer records three fields, two check flags and a loading flag. One test loads the settings
 * classes through a separate class loader to check their static lists under an unusual
 * initialisation order.
 */
package app.account

import app.account.screen.MyAccountAction
import app.account.screen.MyAccountReducer
import app.account.screen.MyAccountScreenState
import app.account.screen.OnCheckChange
import app.account.screen.OnClickedAccountItem
import app.account.screen.OnUserData
import app.account.screen.OpenDeleteAccount
import app.account.screen.OpenEditName
import app.changepassword.ChangePasswordReducer
import app.changepassword.ChangePasswordScreenState
import app.changepassword.NewPasswordChange
import app.changepassword.OldPasswordChange
import app.changepassword.OnMatchRepeatPassword
import app.changepassword.OnValidatePassword
import app.changepassword.PasswordViewEvent
import app.changepassword.RepeatNewPasswordChange
import app.changepassword.SaveRejected
import app.changepassword.SaveStarted
import app.changepassword.ShowErrorMessage
import app.settings.items.EmailSetting
import com.lanrovo.jalvomex.R
import app.settings.items.PushNotificationSetting
import app.settings.items.SettingGroup
import app.settings.items.Toggleable
import app.settings.items.UserNameSetting
import app.settings.items.DeleteAccountSetting
import com.lanrovo.lanrovo.auth.model.AuthUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The account page's rules (MyAccountReducer): whose rows it shows, its switches, where a row leads;
 * and the change-password page's (ChangePasswordReducer).
 */
class MyAccountRulesTest {

    @Test
    fun aSubUserSeesOnlyItsEmailAndNotifications() {
        // No subUserId is passed, so the constructor's default applies, and the reducer treats
        // that user as a main user with primaryGroups.
        val user = AuthUser("t", 7, email = "a@b.c", firstName = "Ann", lastName = "Lee")
        val main = MyAccountReducer.handleWith(MyAccountScreenState.EMPTY, OnUserData(user)).first as MyAccountScreenState
        assertEquals(SettingGroup.primaryGroups, main.items)
        // Only subUserId changes between the two calls, so the switch to secondaryGroups comes
        // from that field alone; name, email and user id are still copied into the state.
        val sub = MyAccountReducer.handleWith(main, OnUserData(user.copy(subUserId = 9))).first as MyAccountScreenState
        assertEquals(SettingGroup.secondaryGroups, sub.items)
        assertEquals(listOf("Ann", "Lee", "a@b.c", 7), listOf(sub.firstName, sub.lastName, sub.email, sub.userId))
    }

    @Test
    fun aTurnedSwitchStaysOnTheUsersNextDataAndAPrimaryUserGetsItsRows() {
        val sub = AuthUser("t", 7, email = "a@b.c", subUserId = 9)
        // Keeps only the next state from the pair; any effect in second is dropped.
        fun reduce(state: MyAccountScreenState, action: MyAccountAction) = MyAccountReducer.handleWith(state, action).first as MyAccountScreenState
        var state = reduce(MyAccountScreenState.EMPTY, OnUserData(sub))
        // Groups are flattened into their rows to find the push switch among the sub-user's rows.
        state = reduce(state, OnCheckChange(state.items.flatMap { it.items }.first { it is PushNotificationSetting }))
        // The same user data arrives again, and the reducer must keep the turned switch rather
        // than rebuild rows with unchecked defaults.
        state = reduce(state, OnUserData(sub))
        assertTrue((state.items.flatMap { it.items }.first { it is PushNotificationSetting } as Toggleable).isChecked)
        // A subUserId of -1 counts as no sub-user, so the rows go back to primaryGroups.
        assertEquals(SettingGroup.primaryGroups, reduce(state, OnUserData(sub.copy(subUserId = -1))).items)
    }

    @Test
    fun aSwitchTurnsOverAndRowsLeadToTheirPages() {
        // The row is taken from primaryGroups, while the state it is sent to is EMPTY; the state
        // that comes back must hold a checked push row.
        val push = SettingGroup.primaryGroups.flatMap { it.items }.first { it is PushNotificationSetting }
        val turned = MyAccountReducer.handleWith(MyAccountScreenState.EMPTY, OnCheckChange(push)).first as MyAccountScreenState
        assertTrue((turned.items.flatMap { it.items }.first { it is PushNotificationSetting } as Toggleable).isChecked)
        // Clicks change no rows and yield a navigation effect in second: the name row gives
        // OpenEditName, the delete row OpenDeleteAccount, and the email row none.
        assertEquals(OpenEditName, MyAccountReducer.handleWith(turned, OnClickedAccountItem(UserNameSetting.INSTANCE)).second)
        assertEquals(OpenDeleteAccount, MyAccountReducer.handleWith(turned, OnClickedAccountItem(DeleteAccountSetting.INSTANCE)).second)
        assertNull(MyAccountReducer.handleWith(turned, OnClickedAccountItem(EmailSetting.INSTANCE)).second)
    }

    @Test
    fun theGroupListsHoldEveryGroupWhenAGroupClassIsLoadedFirst() {
        // A fresh load of the settings classes, in which a group's INSTANCE is read before SettingGroup loads.
        val parent = SettingGroup::class.java.classLoader!!
        // Defines every app.settings.items class anew from the parent's class bytes, so those
        // classes get a fresh static initialisation apart from any already loaded in this test
        // run; all other names go to the parent.
        val loader = object : ClassLoader(parent) {
            // Locks per class name as ClassLoader does. findLoadedClass keeps a class from being
            // defined twice, which would throw a LinkageError.
            override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
                if (!name.startsWith("app.settings.items.")) return super.loadClass(name, resolve)
                findLoadedClass(name) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.use { it.readBytes() }
                    .let { defineClass(name, it, 0, it.size) }
            }
        }
        // Initialising a group class before SettingGroup is the order under test, and its INSTANCE
        // must already be set.
        assertTrue(Class.forName("app.settings.items.UserInfoGroup", true, loader).getField("INSTANCE").get(null) != null)
        val groups = Class.forName("app.settings.items.SettingGroup", true, loader)
        val primary = groups.getField("primaryGroups").get(null) as List<*>
        // Indices 0, 2 and 4 pick three groups by their toString names; a null entry maps to null
        // and fails the comparison.
        assertEquals(listOf("UserInfo", "DefaultVisibility", "DeleteAccount"), listOf(0, 2, 4).map { primary[it]?.toString() })
        // With circular initialisation, a list built before a group's INSTANCE is assigned could
        // hold null.
        assertFalse((groups.getField("secondaryGroups").get(null) as List<*>).contains(null))
    }

    @Test
    fun passwordSaveNeedsAllThreeFieldsAndShowsEachCheck() {
        var state = ChangePasswordScreenState.initial
        // Threads the state through each call and returns the effect, so later asserts read the
        // latest state.
        fun reduce(event: PasswordViewEvent): Any? {
            val (next, effect) = ChangePasswordReducer.handleWith(state, event)
            state = next as ChangePasswordScreenState
            return effect
        }
        reduce(OldPasswordChange("a"))
        reduce(NewPasswordChange("b"))
        // Two of three fields filled keeps save inactive; the field contents are not compared
        // here.
        assertFalse(state.isSaveActive)
        reduce(RepeatNewPasswordChange("c"))
        // All three fields non-empty turns save on even though "b" and "c" differ, because
        // matching is reported separately by OnMatchRepeatPassword.
        assertTrue(state.isSaveActive)
        // The checks' results arrive as events, and the reducer only records them as flags.
        reduce(OnValidatePassword(false))
        reduce(OnMatchRepeatPassword(false))
        assertTrue(state.isInvalidPassword && state.isNotRepeatPasswordMatch)
        reduce(SaveStarted)
        assertTrue(state.isLoading)
        // A rejected save yields an error-message effect with a string resource and clears the
        // loading flag set by SaveStarted.
        assertEquals(ShowErrorMessage(R.string.settings_passwordChangeWrong), reduce(SaveRejected))
        assertFalse(state.isLoading)
    }
}
