/*
 * Robolectric tests that pin the exact text output of the shared static helpers. They cover
 * shortening counts, parsing integers, masking private text, joining filter choices, filtering
 * nickname input and reading an invitation code from install parameters, so any change of output
 * format breaks them.
 */
package com.pelvitec.movie.commonres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.pelvitec.movie.commonres.utils.CharacterUtils;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonres.utils.HideUtils;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.OpenInstallDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The text rules the lists, forms and filters rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonresRulesTest {

    @Test
    public void countsShowInTenThousandsAboveTheLimit() {
        assertEquals("9999", NumberUtils.formatNumToW(9999));
        // 11000 / 10000 is 1.1, shown with a "w" suffix. 10000 gives exactly 1, and the expected
        // "1w" shows that a whole result drops its ".0".
        assertEquals("1.1w", NumberUtils.formatNumToW(11000));
        assertEquals("1w", NumberUtils.formatNumToW(10000));
        // Text that is not a whole number yields 0 instead of an exception. Surrounding spaces are
        // trimmed before parsing.
        assertEquals(0, NumberUtils.getStrintToInt("12a"));
        assertEquals(12, NumberUtils.getStrintToInt(" 12 "));
    }

    @Test
    public void privateDataIsMasked() {
        assertEquals("ab***@mail.com", HideUtils.hideEmail("abcdef@mail.com"));
        // The same hideEmail call also masks a bare phone number, keeping the first three and last
        // four digits.
        assertEquals("138****5678", HideUtils.hideEmail("13812345678"));
        assertEquals("TXyz12****9876", HideUtils.hideUsdtNo("TXyz12abcdefgh9876"));
        assertEquals("call ******** now", HideUtils.hideChatInfo("call 13812345 now"));
    }

    @Test
    public void filterSummaryFollowsRowOrderAndSkipsBlanks() {
        Map<Integer, String> map = new HashMap<>();
        map.put(2, "Newest");
        map.put(0, "Asia");
        map.put(1, "");
        // A HashMap keeps no insertion order, yet row 0 must come before row 2. The blank row 1
        // adds neither a value nor an extra separator.
        assertEquals("Asia" + FilterUtils.SEPARATOR + "Newest", FilterUtils.getFilterValue(map));
    }

    @Test
    public void nicknameInputKeepsLettersDigitsAndChinese() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        FilterUtils.setFilterChineseCharacter(6, editText);
        // With a limit of 6, the space and "!" are dropped, and only the first six kept characters
        // survive, so "345" is cut.
        editText.setText("ab c中!12345");
        assertEquals("abc中12", editText.getText().toString());
        assertTrue(CharacterUtils.isMaxNicknameNum(" 小明 "));
        assertFalse(CharacterUtils.isMaxNicknameNum("a"));
        // A one-letter name is too short and seventeen digits too long, while the padded
        // two-character name passes.
        assertFalse(CharacterUtils.isMaxNicknameNum("12345678901234567"));
    }

    @Test
    public void invitationCodeComesFromTheInstallParameters() {
        assertEquals("AB12", OpenInstallDataUtils.getInvitationNewCode("{\"code\":\"AB12\",\"x\":1}"));
        assertEquals("CD34", OpenInstallDataUtils.getInvitationNewCode("channel=7&inviteCode=CD34"));
        // Both JSON and query-style text are read, and a missing code key gives null.
        assertNull(OpenInstallDataUtils.getInvitationNewCode("{\"x\":1}"));
    }
}
