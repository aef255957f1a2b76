/*
 * Checks the caching and threading helpers under Robolectric. It covers how many items the object
 * pool keeps, eviction and trim levels of the size-limited cache, the memory scale on a low-RAM
 * device, and whether the main-thread handler marks messages asynchronous. Each test builds its
 * own objects, so no state carries between tests.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.threading.MainHandler;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    @Test
    public void objectPoolHandsOutAndKeepsAtMostTen() {
        ObjectPool pool = new ObjectPool(0);
        glide.WriteLock first = pool.obtain();
        // Twelve recycles, with the obtained item as the first: only ten are kept, and the next
        // obtain hands back that first item.
        for (int i = 0; i < 12; i++) pool.recycle(i == 0 ? first : new glide.WriteLock());
        assertEquals(10, pool.items.size());
        assertSame(first, pool.obtain());
    }

    @Test
    public void sizeLimitedCacheEvictsToListenerAndTrimsByLevel() {
        List<Resource<?>> removed = new ArrayList<>();
        SizeLimitedCache cache = new SizeLimitedCache(10);
        cache.listener = removed::add;
        Resource<?> a = new BytesResource(new byte[4]), b = new BytesResource(new byte[4]), c = new BytesResource(new byte[4]);
        cache.put("a", a);
        cache.put("b", b);
        assertEquals(8, cache.getCurrentSize());
        // Adding c takes the size to 12, over the limit of 10, so the oldest entry, a, is evicted
        // and passed to the listener.
        cache.put("c", c);
        assertEquals(Arrays.asList(a), removed);
        // Level 10 leaves all 8 bytes, level 15 brings the size down to 4 by evicting b, and level
        // 40 empties the cache by evicting c. The listener therefore ends with a, b, c in eviction
        // order.
        cache.trimMemory(10);
        assertEquals(8, cache.getCurrentSize());
        cache.trimMemory(15);
        assertEquals(4, cache.getCurrentSize());
        cache.trimMemory(40);
        assertEquals(Arrays.asList(a, b, c), removed);
    }

    @Test
    public void memorySizeCalculatorScaleIsZeroOnLowRamDevices() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1f, new MemorySizeCalculator(context).scaleFactor, 0f);
        // Only the shadow's low-RAM flag changes between the two calculators, so it alone turns
        // the scale from 1 into 0.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemorySizeCalculator(context).scaleFactor, 0f);
    }

    @Test
    public void mainHandlerCreatesAnAsyncHandlerOnTheLooper() {
        Handler handler = MainHandler.createAsyncHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        // Android's async handler sets the flag when the message is enqueued, which is what
        // separates it from a plain handler.
        assertTrue(message.isAsynchronous());
    }
}
