/*
 * Runs about two dozen unrelated suspend tasks from one class, picking the task by the integer
 * `kind` fixed at construction. Callers start a task through `invoke`, which builds a fresh copy
 * with `create` and then drives it through `invokeSuspend`. `invokeSuspend` is a hand-written
 * state machine. It stores a resume point in `state` and any live object in `target` before each
 * suspending call, so that a later resume can pick up where it left off. The tasks cover drag
 * animations, pending event tracking, flow collection, magnifier refresh, biometric
 * authentication, VPN status reporting and loading a selection model.
 */
package unnamed

import android.content.Context
import android.widget.Magnifier

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import channel.command.CommandName

import java.util.ArrayList
import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import ui.MainActivity
import ui.QuickSettingsToggle

/**
 * Works both as a two-argument function (receiver plus continuation) and as the continuation its
 * own suspending calls resume, so one instance holds the progress of exactly one run.
 */
class CoroutineBlock : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Picks which task every `when` in `create`, `invoke` and `invokeSuspend` runs; it never
     * changes after construction, and any value outside 0–21 falls to the final selection-model
     * task.
     */
    val kind: Int
    /**
     * Holds the object a task works on, such as an animation, repository, node or callback; some
     * tasks overwrite it while running, for example the iterator in task 1 or the scope in task
     * 11.
     */
    var target: Any? = null
    /**
     * Resume point of the state machine: 0 on first entry, then whatever was set just before the
     * last suspending call; task 6 instead uses it as a fixed page index.
     */
    var state: Int = 0

    /**
     * Builds task 6, which keeps the page index in `state` rather than `target`, so `state` here
     * is data and is never advanced.
     */
    constructor(selector: PageSelector, index: Int, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 6
        target = selector
        state = index
    }

    /**
     * Builds a new instance with the same kind and `target` but `state` at 0, so every `invoke`
     * runs from the start and never shares progress with an earlier run.
     */
    public final override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> {
                // Most kinds copy only `target`; the continuation passed in becomes the one
                // resumed when the new task finishes.
                return CoroutineBlock(
                    target, continuation, 0
                )
            }
            
            1 -> {
                // Task 1 needs no `target` at creation, because it takes its iterator from the
                // shared pending list when it first runs.
                return CoroutineBlock(2, continuation, 1)
            }
            
            2 -> {
                return CoroutineBlock(
                    target, continuation, 2
                )
            }
            
            3 -> {
                return CoroutineBlock(
                    target, continuation, 3
                )
            }
            
            4 -> {
                return CoroutineBlock(
                    target, continuation, 4
                )
            }
            
            5 -> {
                return CoroutineBlock(
                    target, continuation, 5
                )
            }
            
            6 -> {
                // Task 6 also copies `state`, since there it carries the page index for `select`,
                // not a resume point.
                return CoroutineBlock(
                    target as PageSelector, state, continuation
                )
            }
            
            7 -> {
                return CoroutineBlock(
                    target, continuation, 7
                )
            }
            
            8 -> {
                return CoroutineBlock(
                    target, continuation, 8
                )
            }
            
            9 -> {
                return CoroutineBlock(
                    target, continuation, 9
                )
            }
            
            10 -> {
                return CoroutineBlock(
                    target, continuation, 10
                )
            }
            
            11 -> {
                // Task 11 takes the call's first argument, its receiver scope, as `target`, so the
                // frame loop can check whether that scope is still active.
                val block = CoroutineBlock(2, continuation, 11)
                block.target = value
                return block
            }
            
            12 -> {
                return CoroutineBlock(
                    target, continuation, 12
                )
            }
            
            13 -> {
                return CoroutineBlock(
                    target, continuation, 13
                )
            }
            
            14 -> {
                return CoroutineBlock(
                    target, continuation, 14
                )
            }
            
            15 -> {
                return CoroutineBlock(
                    target, continuation, 15
                )
            }
            
            16 -> {
                return CoroutineBlock(
                    target, continuation, 16
                )
            }
            
            17 -> {
                return CoroutineBlock(
                    target, continuation, 17
                )
            }
            
            18 -> {
                return CoroutineBlock(
                    target, continuation, 18
                )
            }
            
            19 -> {
                return CoroutineBlock(
                    target, continuation, 19
                )
            }
            
            20 -> {
                return CoroutineBlock(
                    target, continuation, 20
                )
            }
            
            21 -> {
                return CoroutineBlock(
                    target, continuation, 21
                )
            }
            
            else -> {
                // The last branch hard-codes kind 22, so any out-of-range kind is normalised to
                // the selection-model task in the copy.
                return CoroutineBlock(
                    target, continuation, 22
                )
            }
        }
    }

    /**
     * `p1` is the receiver and `p2` the continuation; each branch creates a fresh task and runs it
     * until it finishes or first suspends, returning that outcome.
     */
    public final override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // `Unit` is the start value, and `throwOnFailure` lets it through on the first
                // entry.
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            1 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            2 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            3 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            4 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            5 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            6 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
                // Task 6 always reports `Unit`, whatever the page selection returned.
                return Unit
            }
            
            7 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
                // Task 7 always reports suspension to its caller, even when the loop returns
                // early.
                return COROUTINE_SUSPENDED
            }
            
            8 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            9 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            10 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            11 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            12 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            13 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            14 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            15 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
                // Task 15 also always reports suspension, whatever the collection returned.
                return COROUTINE_SUSPENDED
            }
            
            16 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            17 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            18 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            19 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            20 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            21 -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
            
            else -> {
                return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each task follows the same pattern: branch on `state`, check the incoming result with
     * `throwOnFailure`, set `state` before any suspending call, and return `COROUTINE_SUSPENDED`
     * at once if that call suspends; a state with no branch is reported through `LogUtils.fail`
     * and yields null.
     */
    public final override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val animation = target as AnchorAnimation
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // When `resetFirst` is set, the drag state is reset before an offset is
                        // chosen, so the chosen offset reflects the reset state.
                        if (animation.resetFirst) {
                            animation.dragState.reset(1)
                        }
                        val dragState = animation.dragState
                        val spec = animation.spec
                        // The state is set before the suspending scope call, so a resume lands in
                        // branch 1 and only checks the result.
                        state = 1
                        // The anchor follows the current target: index 0 picks `firstAnchor`, any
                        // other index picks `secondAnchor`.
                        val offset = dragState.offsetFor(
                            if (dragState.currentTarget.index() == 0) dragState.firstAnchor else dragState.secondAnchor
                        )
                        val animateBlock = AnimateOffsetBlock(dragState, offset, spec, null, 1)
                        // The offset animation runs inside a mutation at `PreventUserInput`
                        // priority, guarded by the drag state's mutex, so it is serialised against
                        // other mutations of the same drag state.
                        if (ChannelHelper.coroutineScope(
                            MutateBlock(MutationPriority.PreventUserInput, dragState.mutex, animateBlock, null), this
                        ) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                    }
                    else -> {
                        // Reached only when `state` holds a value this task never sets.
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            1 -> {
                val iterator: Iterator<*>
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // The first entry walks the shared `pendingEvents` list from its start.
                        iterator = PauseController.pendingEvents.iterator()
                    }
                    
                    1, 2, 3 -> {
                        // The three resume states differ only in which track call suspended, so
                        // all of them continue with the saved iterator at the next entry.
                        iterator = target as Iterator<*>
                        ResultUtils2.throwOnFailure(result)
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (iterator.hasNext()) {
                    // Each entry is a triple of command plus two optional string values; the null
                    // pattern of the values decides which tracking call is used.
                    val entry = iterator.next() as Triple<*, *, *>
                    val command = entry.first as CommandName
                    
                    val firstParam = entry.second as String?
                    val secondParam = entry.third as String?
                    
                    if (firstParam != null && secondParam != null) {
                        // With both values present, both are sent; the iterator is saved first so
                        // a resume continues after this entry instead of restarting the list.
                        target = iterator
                        state = 1
                        if (PauseController.trackWithValues(command, firstParam, secondParam, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    } else if (firstParam != null) {
                        // Only the first value is present, so just that one is sent; state 2 marks
                        // this path.
                        target = iterator
                        state = 2
                        if (PauseController.trackWithValue(command, firstParam, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    } else {
                        // When the first value is null, the command is tracked with no values even
                        // if the third element is set; for example a triple of (command, null,
                        // "x") sends only the command.
                        target = iterator
                        state = 3
                        if (PauseController.track(command, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                }
                // The list is cleared only after every entry was sent; if a tracking call fails,
                // `throwOnFailure` on resume throws first and the entries stay in the list.
                PauseController.pendingEvents.clear()
                return Unit
            }
            
            2 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // Three separate holders are handed to the collector, which shares them
                        // with the relay across emitted values.
                        val first = ValueHolder()
                        val second = ValueHolder()
                        val third = ValueHolder()
                        val relay = target as EventRelay
                        val flow = (relay.source as FlowSource).flow
                        val collector = TripleHolderCollector(first, second, third, relay, 3)
                        state = 1
                        // The result of `collect` is ignored, and the task reports suspension
                        // right away; completion then resumes into branch 1.
                        FlowTerminals.collect(flow, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            3 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val repository = target as SessionRepository
                        state = 1
                        // Waits on `SessionActions.await` for the repository, and passes null as
                        // its second argument.
                        if (SessionActions.await(repository, null, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            4 -> {
                val value: Any?
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val flow = ((target as AccountController).settings.store as StoreHolder).dataFlow()
                        state = 1
                        // Takes the first value of the account store's data flow, or null if the
                        // flow completes empty; a suspension returns at once and branch 1 receives
                        // the value.
                        value = FlowTerminals.firstOrNull(flow, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A missing profile yields `EmptyValues.EMPTY`, not null, so callers always get an
                // entries value.
                val profile = value as ProfileInfo?
                return if (profile != null) profile.entries() else EmptyValues.EMPTY
            }
            
            5 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val animatable = (target as OffsetAnimator).animatable as AnimatableFloat
                        // Animates the offset back to 0 with the spring spec built on the line
                        // above; the last argument of `animateTo` is passed as 8.
                        val springSpec = SpringSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                        state = 1
                        if (AnimationCalls.animateTo(animatable, 0.0f, springSpec, true, null, this, 8) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            6 -> {
                // Applies the stored page index; there is no suspension point, so only state 0 is
                // ever seen.
                ResultUtils2.throwOnFailure(result)
                (target as PageSelector).select(state)
                return Unit
            }
            
            7 -> {
                val node = target as MagnifierNode
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // First entry: with no update channel, the loop below runs at once;
                        // otherwise the task waits for the first update signal.
                        val channel = node.updates
                        if (channel != null) {
                            state = 1
                            if (channel.receive(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    
                    2 -> {
                        // Resuming after a frame wait: the magnifier is refreshed if one exists,
                        // and the task then waits for the next update signal.
                        ResultUtils2.throwOnFailure(result)
                        val holder = node.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                        val channel = node.updates
                        if (channel != null) {
                            state = 1
                            if (channel.receive(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // runs until the coroutine is suspended for good
                while (true) {
                    // Each round waits one frame and then refreshes the magnifier, but only while
                    // a magnifier holder exists; otherwise it goes straight to the channel.
                    if (node.magnifierHolder != null) {
                        val callback = FrameCallback(11)
                        state = 2
                        if (FrameClocks.frameClockOf(context).withFrame(FrameMillisAdapter(1, callback), this) === COROUTINE_SUSPENDED) {
                            break
                        }
                        val holder = node.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    }
                    // Blocks until the next update arrives, and sets state 1 so the resume comes
                    // back into this loop.
                    val channel = node.updates
                    if (channel != null) {
                        state = 1
                        if (channel.receive(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // Reached only by `break`, that is after a suspending call, so the task always
                // hands suspension back to its caller.
                return COROUTINE_SUSPENDED
            }
            
            8 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val activity = target as MainActivity
                        // The controller comes from the activity's lazy value, which creates it on
                        // first use, and records a BACK command.
                        val pauseController = activity.pauseControllerLazy.value
                        state = 1
                        if (pauseController.track(CommandName.BACK, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            9 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // Any exception from starting the update check is swallowed and the task
                        // still ends with `Unit`.
                        try {
                            val runner = target as ServiceRunner
                            state = 1
                            if (UpdateChecker.check(runner, null, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            // failures are ignored
                        }
                    }
                    
                    1 -> {
                        // A failure delivered on resume is swallowed in the same way, so an update
                        // check can never fail this task.
                        try {
                            ResultUtils2.throwOnFailure(result)
                        } catch (e: Exception) {
                            // failures are ignored
                        }
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            10 -> {
                val value: Any?
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val channel = (target as SettingsLoader).channel
                        state = 1
                        // The value from `coroutineScope` is returned unchanged; if it is
                        // `COROUTINE_SUSPENDED`, that value itself tells the caller to wait, and
                        // the later resume returns the real result from branch 1.
                        value = ChannelHelper.coroutineScope(ChannelDrainBlock(channel, null, 2), this)
                    }
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Unlike most tasks, this one returns the drained result rather than `Unit`.
                return value
            }
            
            11 -> {
                val scope: CoroutineScope
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // Both entry paths recover the receiver scope from `target`, so the loop
                        // condition below checks the same scope each time.
                        scope = target as CoroutineScope
                    }
                    
                    1 -> {
                        scope = target as CoroutineScope
                        ResultUtils2.throwOnFailure(result)
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (ResultUtils2.isActive(scope.coroutineContext)) {
                    val callback = FrameCallback(20)
                    // The scope is written back and state 1 is set before the frame wait, so each
                    // resume re-enters the loop and checks whether the scope is still active.
                    target = scope
                    state = 1
                    if (FrameClocks.frameClockOf(context).withFrame(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    
                }
                return Unit
            }
            
            12 -> {
                val completer = target as ResultCallback2
                var failure: Exception? = null
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val authenticator = PermissionHostApi.authProvider.value as Authenticator
                        val context: Context = AppContext.currentContext()
                        // a non-zero availability status skips the prompt and counts as success
                        if (BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                            // The prompt path needs a fragment; without one, the thrown exception
                            // is caught below and counts as a failed authentication.
                            try {
                                val currentAuthenticator = PermissionHostApi.authProvider.value as Authenticator
                                val fragment = AppContext.fragment()
                                    ?: throw Exception("No fragment set in ContextService")
                                // Set before `authenticate`, so a resume delivers the prompt
                                // result to branch 1.
                                state = 1
                                val outcome = currentAuthenticator.authenticate(fragment, this)
                                if (outcome === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                // A non-suspended outcome must be an `AuthenticationResult`; a
                                // failed cast is caught and counts as failure.
                                outcome as BiometricPrompt.AuthenticationResult
                            } catch (e: Exception) {
                                failure = e
                            }
                        }
                    }
                    
                    1 -> {
                        try {
                            ResultUtils2.throwOnFailure(result)
                            // On resume, a failure result or a result of the wrong type is caught
                            // the same way and recorded as `failure`.
                            result as BiometricPrompt.AuthenticationResult
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Any recorded failure is logged and reported to the completer as `false`; the
                // callback is always invoked exactly once per run.
                if (failure != null) {
                    Logger2.error("SettingsAccount", AndroidUtils.describe("Could not authenticate", failure))
                    val denied = false
                    // `false` is a plain value, so `exceptionOrNull` finds no error here and the
                    // completer gets a success wrapping `false`.
                    val deniedError = ResultUtils.exceptionOrNull(denied)
                    if (deniedError != null) {
                        completer.invoke(Logger2.failure(deniedError))
                        return Unit
                    }
                    completer.invoke(ArrayUtils.success(denied))
                    return Unit
                }
                // Reached after a successful prompt, or when the availability check skipped the
                // prompt; both report a success wrapping `true`.
                val granted = true
                val grantedError = ResultUtils.exceptionOrNull(granted)
                if (grantedError != null) {
                    completer.invoke(Logger2.failure(grantedError))
                } else {
                    completer.invoke(ArrayUtils.success(granted))
                }
                return Unit
            }
            
            13 -> {
                // Publishes the new VPN state on the shared view model value before tracking it,
                // so observers see the change even if tracking suspends.
                val vpn = target as VpnState
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                        LocationViewModel.vpnState.value = vpn
                        val pauseController = LocationViewModel.analyticsLazy.value
                        // Reconfiguring takes priority: reconfiguring=true gives "reconfiguring"
                        // whatever `active` says; otherwise active=true gives "activated" and
                        // active=false gives "deactivated".
                        val status = if (!vpn.reconfiguring) (if (vpn.active) "activated" else "deactivated") else "reconfiguring"
                        state = 1
                        if (pauseController.trackWithValue(CommandName.VPNSTATUS, status, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            14 -> {
                val value: Any?
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val tunnelStatus = LocationViewModel.tunnelStatusLazy.value
                        state = 1
                        // The list of pairs is built in an async job on `Dispatchers.IO` in the
                        // tunnel status scope, and this task awaits its result.
                        value = ChannelHelper.await(ChannelHelper.async(
                            tunnelStatus.scopeLazy.value, Dispatchers.IO, StatsBlock(2, null, 1)
                        ), this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        value = result
                    }
                    
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val iterable = value as Iterable<*>
                // When the result is a collection, the list is sized to it exactly; otherwise it
                // starts at capacity 10.
                val installedApps = ArrayList<LabelPair>(if (iterable is Collection<*>) iterable.size else 10)
                
                for (item in iterable as Iterable<Pair<String, String>>) {
                    installedApps.add(LabelPair(item.first, item.second))
                }
                
                // The completer comes from `target`; it receives either a failure or a success
                // wrapping the label list.
                val completer = target as ResultCallback2
                val error = ResultUtils.exceptionOrNull(installedApps)
                if (error != null) {
                    completer.invoke(Logger2.failure(error))
                } else {
                    completer.invoke(ArrayUtils.success(installedApps))
                }
                return Unit
            }
            
            15 -> {
                val toggle = target as QuickSettingsToggle
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // Collects the preset flow into a collector that holds the toggle; the
                        // collect result is not checked and the task reports suspension
                        // immediately.
                        val availablePresets = toggle.presetStoreLazy.value.presets
                        val collector = PresetCollector(6, toggle)
                        state = 1
                        FlowTerminals.collect(availablePresets, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        // On resume after collection ends, `NothingErrors.raise` is called and no
                        // value is returned.
                        NothingErrors.raise()
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Reached only after the unknown-state report, which yields null.
                return null
            }
            
            16 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // Records that a modal was shown, using the modal kind's enum `name` as
                        // the value.
                        val pauseController = ModalManager.tracker()
                        val modalName = (target as ModalKind).name
                        state = 1
                        if (pauseController.trackWithValue(CommandName.MODALSHOWN, modalName, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            17 -> {
                val node = target as PointerInputNode
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val handler: PointerInputEventHandler = node.handler
                        // State is set to 2, not 1, before the handler runs; both values resume
                        // through the same branch, which only checks the result.
                        state = 2
                        if (handler.invoke(node, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1, 2 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            18 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        val internalLog = target as InternalLog
                        state = 1
                        // Runs the log block inside its own `coroutineScope`, so this task
                        // finishes only after that block and any children it starts.
                        if (ChannelHelper.coroutineScope(InternalLogBlock(internalLog, null, 12), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                    }
                    
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            19 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // `target` is a suspend function that takes only a continuation; this
                        // instance is passed so its completion resumes into branch 1.
                        val cacheStore = target as Function1<Any?, Any?>
                        state = 1
                        if (cacheStore.invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            20 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                        val stateCollector = target as StateFlowCollector
                        state = 1
                        // A fresh slot is created for each run and shared with the collector, so
                        // values seen during one collection persist across emissions.
                        val slot = ValueSlot()
                        FlowTerminals.collect((stateCollector.source as FlowSource).flow, HolderCollector(2, slot, stateCollector), this)
                        return COROUTINE_SUSPENDED
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            21 -> {
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                        val holder = ValueHolder()
                        val binder = target as FlowBinder
                        val flow = (binder.source as FlowSource).flow
                        // The holder is shared between the collector and the binder for the whole
                        // collection; as in the other collect tasks, suspension is reported at
                        // once.
                        val collector = HolderCollector(5, holder, binder)
                        state = 1
                        FlowTerminals.collect(flow, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            
            else -> {
                // `model.items` is read again on every entry, including resumes, so branch 2
                // reports the items as they stand after the refresh.
                val model = target as SelectionModel
                val items = model.items
                val value: Any?
                when (state) {
                    0 -> {
                        ResultUtils2.throwOnFailure(result)
                        // Takes the first value of the settings data flow after mapping; the
                        // mapped value is the stored selected name, or null.
                        val flow = (SettingsProvider.current().store as StoreHolder).dataFlow()
                        val mapped = MappedFlow(flow, 4)
                        state = 1
                        value = FlowTerminals.first(mapped, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    
                    1 -> {
                        ResultUtils2.throwOnFailure(result)
                        value = result
                    }
                    
                    2 -> {
                        ResultUtils2.throwOnFailure(result)
                        model.listener.onItemsLoaded(items)
                        return Unit
                    }
                    else -> {
                        LogUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val selectedName = value as String?
                if (selectedName != null) {
                    // A binary search is valid only if `items.keys` is sorted by
                    // `items.comparator`; with keys [a, b, c], "b" gives index 1 and "z" gives a
                    // negative insertion point.
                    var index = Collections.binarySearch(items.keys, selectedName, items.comparator)
                    // Any negative insertion point is flattened to -1, so the next line selects
                    // nothing rather than a neighbouring item.
                    if (index < 0) {
                        index = -1
                    }
                    model.select(if (index >= 0) items.get(index) as ItemEntry else null)
                }
                // With a null name the current selection is left as it is, but the model is still
                // marked loaded and refreshed.
                model.loaded = true
                // State 2 is set before the refresh, so a suspended refresh resumes straight into
                // the listener call in branch 2.
                state = 2
                if (model.refresh(true, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // The listener is told only after the refresh finishes, whether it completed at
                // once or on resume.
                model.listener.onItemsLoaded(items)
                return Unit
            }
        }
    }

    /**
     * Used by tasks 1 and 11 with arity 2 and `target` left null; task 11 fills `target` right
     * after construction.
     */
    constructor(arity: Int, continuation: Continuation<*>?, kind: Int) : super(arity, continuation) {
        this.kind = kind
    }

    /**
     * General constructor used by most of `create`; it fixes arity at 2 and starts with `state` at
     * 0.
     */
    constructor(target: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.target = target
    }
}
