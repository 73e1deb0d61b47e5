/*
 * Producer whose invoke returns a value chosen by the id given at construction, so each id stands
 * for one provider. Some ids return shared constants, and others build a new object on every call.
 * Ids 9 through 13 report a missing composition local by name instead of returning. Any id outside
 * 0 to 28 yields a new PolicyHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.selnodex.flutter.SelnodexFlowNativeView;
import com.selnodex.flutter.SelnodexFlutterPlugin;
import com.selnodex.flutter.SelnodexOnboardingNativeView;

import java.util.UUID;

public final class ProviderFactory implements Producer {
    public final int id;

    public ProviderFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        AppContext appContext = AppContext.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.id) {
            case 0:
                // nextInt(2147418112) yields 0..2147418111, so adding 65536 gives
                // 65536..2147483647: never below 65536 and never past Integer.MAX_VALUE.
                return Integer.valueOf(RandomSource.DEFAULT.generator().nextInt(2147418112) + 65536);
            case 1:
                // Ids 1 to 3 delegate to static factories on the native view and plugin classes.
                return SelnodexFlowNativeView.a();
            case 2:
                return SelnodexFlutterPlugin.e();
            case 3:
                return SelnodexOnboardingNativeView.a();
            case 4:
                return SharedConstants.VALUE;
            case 5:
                return SharedConstants.VALUE;
            case 6:
                return EmptyValue.INSTANCE;
            case 7:
                return appContext;
            case 8:
                return unit;
            case 9:
                // These cases never return a value: each passes the local's name to
                // reportMissingLocal and otherwise ends by throwing.
                CompositionLocalDefaults.reportMissingLocal("LocalConfiguration");
                throw null;
            case 10:
                CompositionLocalDefaults.reportMissingLocal("LocalContext");
                throw null;
            case 11:
                CompositionLocalDefaults.reportMissingLocal("LocalImageVectorCache");
                throw null;
            case 12:
                CompositionLocalDefaults.reportMissingLocal("LocalResourceIdCache");
                throw null;
            case 13:
                CompositionLocalDefaults.reportMissingLocal("LocalView");
                throw null;
            case 14:
                // Ids 14 and 16 each give a new random UUID on every call.
                return UUID.randomUUID();
            case 15:
                return "DEFAULT_TEST_TAG";
            case 16:
                return UUID.randomUUID();
            case 17:
                // Off the main thread, fetch the main thread's Choreographer by blocking on the main dispatcher
                Choreographer choreographer = (Looper.myLooper() == Looper.getMainLooper() ? Boolean.TRUE : Boolean.FALSE).booleanValue() ? Choreographer.getInstance() : (Choreographer) DrawStyleSpec.runBlocking(Defaults.MAIN, new SuspendBlock(2, null, 0));
                // The dispatcher posts through an asynchronous Handler on the main looper, paired
                // with the Choreographer obtained above. The result combines it with its
                // frameClock.
                UiDispatcher dispatcher = new UiDispatcher(choreographer, Handler.createAsync(Looper.getMainLooper()));
                return ContextOps.plus(dispatcher, dispatcher.frameClock);
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return Messenger.INSTANCE;
            case 22:
                return PauseController.DEFAULT;
            case 23:
                return new BaseMessageCodec();
            case 24:
                return appContext;
            case 25:
                return Flows.scopeFor(Defaults.MAIN);
            case 26:
                TunnelStatusFlow tunnelStatusFlow = TunnelStatusFlow.INSTANCE;
                ((AppContext) TunnelStatusFlow.appContext.getValue()).getClass();
                return ArrayUtils.wrap(AppContext.context().getPackageName());
            case 27:
                return new SolidPaint(ColorConverters.fromInt(1308617531));
            case 28:
                // Id 28 provides null.
                return null;
            default:
                EqualityPolicy policy = EqualityPolicy.INSTANCE;
                return new PolicyHolder(policy, 0);
        }
    }
}
