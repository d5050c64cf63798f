/*
 * Exercises the video and news screens against the seeded server. ListVideoActivity pages a
 * category's videos in tens and opens VideoDetailActivity, which plays the video and lists related
 * ones. NewsTokyoLifeActivity loads one article into a WebView. Unknown ids must end in an alert
 * message.
 */
package com.obreto.tokyolife.main.newsvideo;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.newsvideo.view.ListVideoActivity;
import com.obreto.tokyolife.main.newsvideo.view.NewsTokyoLifeActivity;
import com.obreto.tokyolife.main.newsvideo.view.VideoDetailActivity;
import com.obreto.tokyolife.main.store.InfoTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoNewsTest extends InfoTestBase {

    /**
     * Builds the list for a category id with the title "Video" and the description "Xem ngay". The
     * screen shows the description as " - Xem ngay".
     */
    private static ListVideoActivity videos(String catId) {
        return Robolectric.buildActivity(ListVideoActivity.class, ListVideoActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), catId, "Video", "Xem ngay")).setup().visible().get();
    }

    @Test
    public void aCategorysVideosPageByPageThenOneVideoPlays() {
        ListVideoActivity list = videos("23");
        RecyclerView grid = list.findViewById(R.id.list_video_cat);
        // Category 23 holds 11 videos, so the first page shows 10 while the total line reports all
        // 11.
        waitUntil(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals("Có tất cả 11 sản phẩm.", text(list.findViewById(R.id.tv_total_video)));
        assertEquals(" - Xem ngay", text(list.findViewById(R.id.tv_des_video_cat)));
        // Scrolling past the end loads a second page holding only the 11th video. A further
        // scroll, with the main looper drained, must leave the spinner hidden.
        grid.scrollBy(0, 100000);
        waitUntil(() -> grid.getAdapter().getItemCount() == 11);
        assertEquals("Quà tặng", text(row(grid, 10).findViewById(R.id.tv_name_video)));
        grid.scrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.view_loading).getVisibility());

        click(row(grid, 1));
        VideoDetailActivity video = next(list, VideoDetailActivity.class);
        waitUntil(() -> "Phối đồ mùa hè".equals(text(video.findViewById(R.id.tv_title_name_video))));
        // The detail renders the summary as HTML in a WebView and points the VideoView at the
        // video's URI on the local test server.
        assertEquals("<p>Phối đồ mùa hè</p>", html(video.findViewById(R.id.html_summary_video)));
        assertEquals("http://127.0.0.1:8089/images/video1.png",
                shadowOf((android.widget.VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
        RecyclerView related = video.findViewById(R.id.list_related_video);
        assertEquals(10, related.getAdapter().getItemCount());
        // Tapping the first related video starts VideoDetailActivity again, with that video's id
        // in KEY_VIDEO_ID.
        click(row(related, 0));
        assertEquals("2001", started(video, VideoDetailActivity.class).getStringExtra("KEY_VIDEO_ID"));
    }

    @Test
    public void aNewsBannerOpensItsArticle() {
        NewsTokyoLifeActivity news = start(NewsTokyoLifeActivity.class, NewsTokyoLifeActivity.getStartIntent(RuntimeEnvironment.getApplication(), "9"));
        WebView body = news.findViewById(R.id.html_news_tokyolife);
        // The article body arrives asynchronously, so fields are read only once the WebView has
        // loaded data.
        waitUntil(() -> html(body) != null);
        assertEquals("Bộ sưu tập mùa đông", text(news.findViewById(R.id.tv_name_news)));
        assertEquals("<p>Bộ sưu tập mùa đông đã có mặt tại mọi cửa hàng.</p>", html(body));
    }

    @Test
    public void anEmptyCategoryAndAMissingArticleSayWhatIsMissing() {
        ListVideoActivity list = videos("999");
        // Category 999 has no videos, so an alert reports it and the total line is hidden.
        assertEquals("Chưa có video nào !", alertMessage());
        assertEquals(View.GONE, list.findViewById(R.id.tv_total_video).getVisibility());

        start(NewsTokyoLifeActivity.class, NewsTokyoLifeActivity.getStartIntent(RuntimeEnvironment.getApplication(), "404"));
        // Article 404 is not on the server, so the screen reports the missing content in an alert.
        assertEquals("Không tìm thấy nội dung", alertMessage());
    }
}
