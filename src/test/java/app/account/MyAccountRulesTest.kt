package app.account

import app.account.screen.MyAccountReducer
import app.account.screen.MyAccountScreenState
import app.account.screen.OnCheckChange
import app.account.screen.OnClickedAccountItem
import app.account.screen.OnUserData
import app.account.screen.OpenDeleteAccount
import app.account.screen.OpenEditName
import app.settings.items.EmailSetting
import app.settings.items.PushNotificationSetting
import app.settings.items.SettingGroup
import app.settings.items.Toggleable
import app.settings.items.UserNameSetting
import app.settings.items.DeleteAccountSetting
import com.lanrovo.lanrovo.auth.model.AuthUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account page's rules (MyAccountReducer): whose rows it shows, its switches, where a row leads. */
class MyAccountRulesTest {

    @Test
    fun aSubUserSeesOnlyItsEmailAndNotifications() {
        val user = AuthUser("t", 7, email = "a@b.c", firstName = "Ann", lastName = "Lee")
        val main = MyAccountReducer.handleWith(MyAccountScreenState.EMPTY, OnUserData(user)).first as MyAccountScreenState
        assertEquals(SettingGroup.primaryGroups, main.items)
        val sub = MyAccountReducer.handleWith(main, OnUserData(user.copy(subUserId = 9))).first as MyAccountScreenState
        assertEquals(SettingGroup.secondaryGroups, sub.items)
        assertEquals(listOf("Ann", "Lee", "a@b.c", 7), listOf(sub.firstName, sub.lastName, sub.email, sub.userId))
    }

    @Test
    fun aSwitchTurnsOverAndRowsLeadToTheirPages() {
        val push = SettingGroup.primaryGroups.flatMap { it.items }.first { it is PushNotificationSetting }
        val turned = MyAccountReducer.handleWith(MyAccountScreenState.EMPTY, OnCheckChange(push)).first as MyAccountScreenState
        assertTrue((turned.items.flatMap { it.items }.first { it is PushNotificationSetting } as Toggleable).isChecked)
        assertEquals(OpenEditName, MyAccountReducer.handleWith(turned, OnClickedAccountItem(UserNameSetting.INSTANCE)).second)
        assertEquals(OpenDeleteAccount, MyAccountReducer.handleWith(turned, OnClickedAccountItem(DeleteAccountSetting.INSTANCE)).second)
        assertNull(MyAccountReducer.handleWith(turned, OnClickedAccountItem(EmailSetting.INSTANCE)).second)
    }
}
