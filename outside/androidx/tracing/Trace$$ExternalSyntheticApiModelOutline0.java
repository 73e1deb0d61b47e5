/*
 * Static methods that either wrap a single Android platform call or do nothing: creating a
 * resource loader, an image reader builder, touch-delegate info or an inspection exception,
 * fetching a Flutter activity's back-invocation dispatcher, and saving styleable attribute data on
 * a RecyclerView or ViewPager2. The class keeps no state, so the methods can be called in any
 * order, and three of them have empty bodies.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.media.ImageReader;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.window.OnBackInvokedDispatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.flutter.embedding.android.FlutterActivity;

import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ ResourcesLoader m() {
        return new ResourcesLoader();
    }

    /**
     * Width and height pass through unchecked, so any size rule is enforced by the Builder
     * constructor.
     */
    public static /* synthetic */ ImageReader.Builder m(int i, int i2) {
        return new ImageReader.Builder(i, i2);
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ InspectionCompanion.UninitializedPropertyMapException m_2() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static /* synthetic */ OnBackInvokedDispatcher m(FlutterActivity flutterActivity) {
        return flutterActivity.getOnBackInvokedDispatcher();
    }

    public static /* synthetic */ void m_3() {
    }

    /**
     * Arguments keep their order, so the int array and both ints reach the View method exactly as
     * given.
     */
    public static /* synthetic */ void m(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    /**
     * Empty like m_3, so calling it has no effect.
     */
    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }
}
