/*
 * Opens the image gallery with three file URLs, one category covering pages 1 to 3 and a start
 * position of 1. It checks the pager's page count, its current item and the single category row.
 * It then polls the looper until every page view has a drawable. allShown is the poll's condition
 * and requires at least one page, so an empty pager never counts as done.
 */
package com.valrorio.app.component.common.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.utils.BaseUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image gallery shows the pages it is handed (as HouseDetailFragment hands them), from POS on. */
@RunWith(RobolectricTestRunner.class)
public class CoreGalleryTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void galleryShowsThePages() throws InterruptedException {
        // One category covering pages 1 to 3, so the category list below has exactly one row.
        BannerDesEntity room = new BannerDesEntity();
        room.setName("室内");
        room.setPageNumStart(1);
        room.setPageNumEnd(3);
        // Extras are put under the keys the gallery reads; POS 1 is zero-based, so the second of
        // the three URLs is shown first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceImgGrallyActivity.class)
                .putExtra("IMGLIST", new ArrayList<>(Arrays.asList(BaseUrl.getFileUrl("H1"), BaseUrl.getFileUrl("H2"), BaseUrl.getFileUrl("H3"))))
                .putExtra("IMGDETILA", new ArrayList<>(Arrays.asList(room)))
                .putExtra("POS", 1);
        PlaceImgGrallyActivity gallery = Robolectric.buildActivity(PlaceImgGrallyActivity.class, intent).setup().get();

        ViewPager pager = gallery.findViewById(R.id.image_gallery_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager must open on the page handed in POS, not on page 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.house_detail_banner_type_recy)).getAdapter().getItemCount());
        // each page shows its picture, read from the stand-in
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds. Each pass drains the main looper so finished image loads get
        // delivered, then sleeps so background loading can progress.
        while (!allShown(pager) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // With the current item 1 and ViewPager's default of one off-screen page on each side,
        // pages 0, 1 and 2 are all created, giving three children.
        assertEquals(3, pager.getChildCount());
        assertTrue(allShown(pager));
    }

    private static boolean allShown(ViewPager pager) {
        // Any child without a drawable means that page's image has not arrived yet.
        for (int i = 0; i < pager.getChildCount(); i++) if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
        // Zero children returns false, so a pager that has not laid out its pages never passes.
        return pager.getChildCount() > 0;
    }
}
