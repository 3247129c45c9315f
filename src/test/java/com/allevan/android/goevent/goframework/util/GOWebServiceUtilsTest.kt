/*
 * Checks that the album-list path format places its two arguments in order.
 */
package com.allevan.android.goevent.goframework.util

import org.junit.Assert.assertEquals
import org.junit.Test

class GOWebServiceUtilsTest {

    @Test
    fun formatsAProductionUrl() {
        assertEquals("https://api1.eventplatform.example/photos/samplefestival-2020/list/lang-1/x/",
                String.format(GOWebServiceUtils.PICTURE_PATH_GET_ALBUMS, 1, "x"))
    }
}
