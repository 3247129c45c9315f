/*
 * Checks, under Robolectric, how GOUtils maps base types to their singular and plural names.
 */
package com.allevan.android.goevent.goframework.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GOUtilsTest {

    @Test
    fun namesATypeAndFindsTheTypeOfAName() {
        assertEquals("date", GOUtils.getNameForType(GOUtils.BaseType.DATE))
        assertEquals("dates", GOUtils.getPluralNameForType(GOUtils.BaseType.DATE))
        assertEquals(GOUtils.BaseType.DATE, GOUtils.getTypeForName("date"))
        // An unknown name falls back to EVENT rather than null.
        assertEquals(GOUtils.BaseType.EVENT, GOUtils.getTypeForName("unknown"))
    }
}
