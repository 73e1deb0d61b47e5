/*
 * Runs one host lookup as a queued task named after the host. It then moves a shared state from a
 * PendingResolution to completed, whether the lookup succeeded or threw UnknownHostException.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsResolverTask extends QueuedTask {
public final HostAddress request;
public final HostResolver resolver;
public final AtomicReference state;

public DnsResolverTask(TaskQueueRunner taskRunner, HostResolver resolver, HostAddress request) {
super(request.host.concat(" dns"), false);
this.resolver = resolver;
this.request = request;
ResolvedState r2 = ResolvedState.idle;
// Starts idle, and only a PendingResolution value is ever replaced, by completed.
this.state = new AtomicReference(r2);
}

@Override
public long resolve() {
ResolvedState completed = ResolvedState.completed;
AtomicReference state = this.state;
String host = request.host;
try {
// the lookup may throw UnknownHostException without declaring it
if (false) {
throw (UnknownHostException) null;
}
resolver.lookup(host);
// compareAndSet retries while the state is unchanged. If another thread replaced it, the outer
// loop re-reads and stops once it is no longer pending.
while (true) {
Object current = state.get();
if (!(current instanceof PendingResolution)) {
break;
}
do {
if (state.compareAndSet(current, completed)) {
return -1L;
}
} while (state.get() == current);
}
return -1L;
} catch (UnknownHostException e) {
while (true) {
Object current = state.get();
if (!(current instanceof PendingResolution)) {
return -1L;
}
do {
if (state.compareAndSet(current, completed)) {
return -1L;
}
} while (state.get() == current);
}
}
}
}
