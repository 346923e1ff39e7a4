/*
 * Packs many small deferred actions into a single Runnable. Each constructor stores a fixed kind
 * code plus two operands, and run() switches on that code, casts the operands back to the types
 * that constructor took, and performs the matching action. The actions include cancelling an
 * overdue Future, caching a WebView user-agent string under a lock, applying batched player
 * updates, reporting media track metadata as an onMetadataEvent map, writing a length-prefixed
 * byte payload, and draining an extraction task queue. Kind codes with no case of their own fall
 * into the default branch, which treats the operands as a callback slot and a finished task.
 */
package app.billing2;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.eo;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.r9;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.y9;

import d3.h0_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import q5.a1_2;
import q5.l0_2;
import q5.p0_2;
import q5.s0_2;
import q5.w0_2;

import w.g_2;

import z3.b41;
import z3.cf;
import z3.d3_2;
import z3.dd;
import z3.e1_2;
import z3.e70;
import z3.e7_2;
import z3.e80;
import z3.f60;
import z3.fh;
import z3.hr;
import z3.jy;
import z3.k1_2;
import z3.kt0;
import z3.nq;
import z3.o41;
import z3.p2_2;
import z3.r6_2;
import z3.sl;
import z3.v41;
import z3.vq;
import z3.yf;
import z3.za0;

/**
 * Runnable dùng chung: {@code kind} cho biết tác vụ nào được chạy với {@code primary} và {@code secondary}.
 */
public final class TaskRunner implements Runnable {
	
	/**
	 * Selects the branch of run(). It is fixed by whichever constructor built the instance, and
	 * that constructor decides which types run() may cast primary and secondary to. Kind 24 has no
	 * case of its own, so it is handled by the default branch.
	 */
	public final int kind;

	/**
	 * First operand. Some constructors fill it from a parameter named secondary, so the field name
	 * does not follow the parameter order.
	 */
	public final Object primary;
	public final Object secondary;
	
	public TaskRunner(eo secondary, rm primary) {
		this.kind = 19;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	public TaskRunner(le secondary, Future primary) {
		this.kind = 6;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	/**
	 * Kind 0 is a timeout guard. When it runs, it cancels the Future if the Future has not
	 * finished yet.
	 */
	public TaskRunner(Future primary, Runnable secondary) {
		this.kind = 0;
		this.primary = primary;
		this.secondary = secondary;
	}
	
	public TaskRunner(c7_2 primary, a3.c_2 secondary) {
		this.kind = 7;
		this.primary = primary;
		this.secondary = secondary;
	}
	
	public TaskRunner(za0 primary, r9 secondary) {
		this.kind = 15;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(e1_2 primary, k1_2 secondary) {
		this.kind = 3;
		this.primary = primary;
		this.secondary = secondary;
	}
		
	public TaskRunner(kp secondary, r6_2 primary) {
		this.kind = 4;
		this.secondary = secondary;
		this.primary = primary;
	}

	public TaskRunner(w1_2 secondary, lc primary) {
		this.kind = 5;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	public TaskRunner(q5.l_2 loader, Bundle bundle) {
		this.kind = 23;
		this.primary = loader;
		this.secondary = bundle;
	}

	public TaskRunner(com.google.android.gms.ads.internal.util.o_2 secondary, Context primary) {
		this.kind = 2;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	public TaskRunner(WebView webView, String url) {
		this.kind = 18;
		this.primary = webView;
		this.secondary = url;
	}

	public TaskRunner(androidx.appcompat.widget.m_2 primary, String secondary) {
		this.kind = 21;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(y9 primary, String secondary) {
		this.kind = 8;
		this.primary = primary;
		this.secondary = secondary;
	}
	
	public TaskRunner(g2_2 primary, cf secondary) {
		this.kind = 16;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(g2_2 primary, cf secondary, g_2 tertiary) {
		this.kind = 17;
		this.primary = primary;
		this.secondary = secondary;
	}
	
	public TaskRunner(jy primary, Runnable secondary) {
		this.kind = 12;
		this.primary = primary;
		this.secondary = secondary;
	}
	
	public TaskRunner(l4.n_2 secondary, l4.g_2 primary) {
		this.kind = 22;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	public TaskRunner(x5.f_2 secondary, x5.j_2 primary) {
		this.kind = 24;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	public TaskRunner(OutputStream primary, byte[] secondary) {
		this.kind = 9;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(vq secondary, MediaPlayer primary) {
		this.kind = 10;
		this.secondary = secondary;
		this.primary = primary;
	}
	
	public TaskRunner(mw primary, v41 secondary) {
		this.kind = 20;
		this.primary = primary;
		this.secondary = secondary;
	}
	
	public TaskRunner(nq primary, dd secondary) {
		this.kind = 13;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(f60 primary, e70 secondary) {
		this.kind = 14;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(d3.n_2 primary, kt0 secondary) {
		this.kind = 1;
		this.primary = primary;
		this.secondary = secondary;
	}

	public TaskRunner(hr primary, Map secondary) {
		this.kind = 11;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				Future future = (Future) primary;
				Runnable timeoutFinishedRunnable = (Runnable) secondary;
				// A Future that is already done or cancelled is left alone and the runnable is
				// skipped. Otherwise the task is interrupted and logged, and then the optional
				// runnable runs; a null runnable is tolerated.
				if (!future.isDone() && !future.isCancelled()) {
					future.cancel(true /* mayInterruptIfRunning */);
					f4.a_2.f("BillingClient", "Async task is taking too long, cancel it!");
					if (timeoutFinishedRunnable != null) {
						timeoutFinishedRunnable.run();
					}
				}
				break;
			case 1:
				final d3.n_2 request = (d3.n_2) primary;
				final ExecutorService executorService = (kt0) secondary;
				// If b(...) rejects the request's a, d and e values, c(...) is called with the
				// same values and nothing is submitted. Only an accepted request is handed to the
				// executor, wrapped in d3.e_2 with argument 2.
				if (!b3.n_2.B.m.b(request.a, request.d, request.e)) {
					b3.n_2.B.m.c(request.a, request.d, request.e);
					return;
				}
				executorService.execute(new d3.e_2(request, 2));
				break;
			case 2:
				final com.google.android.gms.ads.internal.util.o_2 userAgentCache = (com.google.android.gms.ads.internal.util.o_2) secondary;
				final Context con = (Context) primary;
				// The lock is taken on userAgentCache.d, and notifyAll is called on that same
				// object, so callers waiting on d wake only after e has been set. Any Throwable
				// from building a WebView makes the code fall back to the value from K().
				synchronized (userAgentCache.d) {
					String str2;
					try {
						WebView w = new WebView(con);
						str2 = w.getSettings().getUserAgentString();
					} catch (Throwable unused) {
						str2 = com.google.android.gms.ads.internal.util.o_2.K();
					}
					userAgentCache.e = str2;
					userAgentCache.d.notifyAll();
				}
				break;
			case 3:
				e1_2 playerImpl = (e1_2) primary;
				k1_2 action = (k1_2) secondary;
				// s counts pending operations, and each action removes c of them. State is
				// published only when s reaches zero. For example, with s=3, an action with c=2
				// leaves 1 and publishes nothing; a later action with c=1 brings it to 0 and
				// triggers publishing.
				playerImpl.s -= action.c;
				boolean isDiscontinuity = false;
				long discontinuityWindowStartPositionUs = -9223372036854775807L;
				// These flags stay set across partial batches, so a t or v recorded earlier still
				// takes effect when s finally reaches zero.
				if (action.d) {
					playerImpl.t = action.e;
					playerImpl.u = true;
				}
				if (action.f) {
					playerImpl.v = action.g;
				}
				if (playerImpl.s == 0) {
					d3_2 newTimeline = action.b.a;
					// Moving from a non-empty timeline to an empty one resets z to -1 and A to 0.
					if (!playerImpl.y.a.k() && newTimeline.k()) {
						playerImpl.z = -1;
						playerImpl.A = 0;
					}
					if (!newTimeline.k()) {
						List list = Arrays.asList(((p2_2) newTimeline).h);
						// The check requires the new timeline's h array to match l one-to-one.
						// After that, each entry in l receives the timeline element at the same
						// index.
						r0_2.j(list.size() == playerImpl.l.size());
						
						for (int i = 0; i < list.size(); i++) {
							playerImpl.l.get(i).b = (d3_2) list.get(i);
						}
					}
					if (playerImpl.u) {
						// The update counts as a discontinuity when either b or the position d
						// differs from the current y. The position starts as action.b.d and is
						// re-derived through x(...) only for a non-empty timeline whose b.b.a() is
						// false; otherwise it keeps the Long.MIN_VALUE + 1 sentinel.
						isDiscontinuity = !action.b.b.equals(playerImpl.y.b) || action.b.d != playerImpl.y.s;
						if (isDiscontinuity) {
							discontinuityWindowStartPositionUs = action.b.d;
							if (!newTimeline.k() && !action.b.b.a()) {
								discontinuityWindowStartPositionUs = playerImpl.x(newTimeline, action.b.b, discontinuityWindowStartPositionUs);
							}
						}
					}
					
					// u is cleared before t(...) is called, so the next batch starts with no
					// pending flag.
					playerImpl.u = false;
					playerImpl.t(action.b, 1, playerImpl.v, false, isDiscontinuity, playerImpl.t, discontinuityWindowStartPositionUs, -1);
				}
				break;
			case 4:
				e7_2 component = (e7_2) ((kp) secondary).c;
				r6_2 audioFormat = (r6_2) primary;
				sl listener = (hr) ((ue) component).l.get();
				// The event is sent only when the fh.f1 flag is on and both the listener from
				// l.get() and the format are present.
				if (yf.d.c.a(fh.f1).booleanValue() && listener != null && audioFormat != null) {
					Map hashMap = new HashMap();
					hashMap.put("audioMime", audioFormat.e);
					hashMap.put("audioSampleMime", audioFormat.f);
					hashMap.put("audioCodec", audioFormat.c);
					listener.h("onMetadataEvent", hashMap);
				}
				break;
			case 5:
				lc holder = (lc) primary;
				if (holder.d_4 != null) {
					holder.d_4 = null;
				}
				// The size is read once, and then f() is called on each value of n in index order.
				int childCount = ((w1_2) secondary).n.size();
				int index = 0;
				
				while (index < childCount) {
					(((w1_2) secondary).n.valueAt(index)).f();
					index++;
				}
				break;
			case 6:
				// Cancellation of the le is passed on to the Future, and true allows the Future's
				// running thread to be interrupted.
				if (((le) secondary).isCancelled()) {
					((Future) primary).cancel(true);
				}
				break;
			case 7:
				c7_2 source = (c7_2) primary;
				((a3.c_2) secondary).a(source.g);
				break;
			case 8:
				String html = (String) secondary;
				((y9) primary).a.loadData(html, "text/html", "UTF-8");
				break;
			case 9:
				OutputStream outputStream = (OutputStream) primary;
				byte[] payload = (byte[]) secondary;
				DataOutputStream dataOutputStream = null;
				try {
					// The payload is written length-first. writeInt emits four bytes, most
					// significant byte first, so a 10-byte payload produces 14 bytes on the
					// stream. An IOException is logged and reported under the pipeData tag instead
					// of being thrown.
					dataOutputStream = new DataOutputStream(outputStream);
					dataOutputStream.writeInt(payload.length);
					dataOutputStream.write(payload);
				} catch (IOException e) {
					h0_2.g("Error transporting the ad response", e);
					fe appState = b3.n_2.B.g;
					nc.d(appState.e, appState.f).a(e, "LargeParcelTeleporter.pipeData.1");
				} finally {
					// Đóng luồng bọc nếu đã tạo, nếu không thì đóng luồng gốc.
					if (dataOutputStream == null) {
						if (outputStream != null) {
							try {
								outputStream.close();
							} catch (IOException ignored) {
							}
						}
					} else {
						try {
							dataOutputStream.close();
						} catch (IOException ignored) {
						}
					}
				}
				break;
			case 10:
				vq mediaView = (vq) secondary;
				MediaPlayer mediaPlayer = (MediaPlayer) primary;
				// Metadata is gathered only when the fh.f1 flag is on and both the view's c
				// listener and the player exist. The p callback below runs either way.
				if (yf.d.c.a(fh.f1).booleanValue() && mediaView.c != null && mediaPlayer != null) {
					MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
					if (trackInfo != null) {
						HashMap hashMap = new HashMap();
						int length = trackInfo.length;
						for (int i = 0; i < length; i++) {
							MediaPlayer.TrackInfo track = trackInfo[i];
							if (track != null) {
								int trackType = track.getTrackType();
								// In MediaPlayer.TrackInfo, type 1 is video and type 2 is audio.
								// Other track types add nothing. When there are several tracks of
								// one type, the later track overwrites the earlier one's keys.
								if (trackType != 1) {
									if (trackType == 2) {
										MediaFormat format = track.getFormat();
										if (format != null) {
											if (format.containsKey("mime")) {
												hashMap.put("audioMime", format.getString("mime"));
											}
											// The codecs-string key is read only on API 30 and
											// later.
											if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
												hashMap.put("audioCodec", format.getString("codecs-string"));
											}
										}
									}
								} else {
									MediaFormat videoFormat = track.getFormat();
									if (videoFormat != null) {
										if (videoFormat.containsKey("frame-rate")) {
											// Frame rate may be stored as a float or as an
											// integer. getFloat throws ClassCastException for an
											// integer entry, so the code retries with getInteger.
											try {
												hashMap.put("frameRate", String.valueOf(videoFormat.getFloat("frame-rate")));
											} catch (ClassCastException unused) {
												hashMap.put("frameRate", String.valueOf(videoFormat.getInteger("frame-rate")));
											}
										}
										if (videoFormat.containsKey("bitrate")) {
											// The bitrate is also kept in mediaView.r as well as
											// being sent in the map.
											mediaView.r = Integer.valueOf(videoFormat.getInteger("bitrate"));
											hashMap.put("bitRate", String.valueOf(mediaView.r));
										}
										if (videoFormat.containsKey("width") && videoFormat.containsKey("height")) {
											int width = videoFormat.getInteger("width");
											int height = videoFormat.getInteger("height");
											// The resolution is written as widthxheight; for
											// example, 1920 and 1080 become "1920x1080".
											StringBuilder sb = new StringBuilder(23);
											sb.append(width);
											sb.append("x");
											sb.append(height);
											hashMap.put("resolution", sb.toString());
										}
										if (videoFormat.containsKey("mime")) {
											hashMap.put("videoMime", videoFormat.getString("mime"));
										}
										if (Build.VERSION.SDK_INT >= 30 && videoFormat.containsKey("codecs-string")) {
											hashMap.put("videoCodec", videoFormat.getString("codecs-string"));
										}
									}
								}
							}
						}
						// An empty map is not sent, so a player that exposes no readable format
						// produces no event.
						if (!hashMap.isEmpty()) {
							mediaView.c.h("onMetadataEvent", hashMap);
						}
					}
				}
				ne callback = mediaView.p;
				if (callback != null) {
					((oe) callback).e();
				}
				break;
			case 11:
				hr target = (hr) primary;
				Map eventData = (Map) secondary;
				target.h("onGcacheInfoEvent", eventData);
				break;
			case 12:
				final jy service = (jy) primary;
				final Runnable runnable = (Runnable) secondary;
				try {
					// If q1 declines the wrapped runnable or the remote call fails, the runnable
					// runs right here on the current thread.
					if (!service.i.q1(new x3.b_2<>(runnable))) {
						runnable.run();
					}
				} catch (RemoteException e) {
					runnable.run();
				}
				break;
			case 13:
				((e80) ((nq) primary).c).o((dd) secondary);
				break;
			case 14:
				((f60) primary).f((e70) secondary);
				break;
			case 15:
				// The value from b() is passed to U1. A RemoteException is only logged, with an
				// empty message.
				try {
					((r9) secondary).U1(((za0) primary).b());
				} catch (RemoteException e) {
					h0_2.g("", e);
				}
				break;
			case 16:
				((qj) (((g2_2) primary).d_4)).d_4.u((cf) secondary);
				break;
			case 17:
				((ck) (((g2_2) primary).d_4)).e.u((cf) secondary);
				break;
			case 18:
				((WebView) primary).loadUrl((String) secondary);
				break;
			case 19:
				eo.z((eo) secondary, (rm) primary);
				break;
			case 20:
				final mw player = (mw) primary;
				final v41 timeline = (v41) secondary;
				// When o is absent, v takes the timeline as given. Otherwise v becomes a fresh o41
				// built with the Long.MIN_VALUE + 1 sentinel and 0.
				if (player.o == null) {
					player.v = timeline;
				} else {
					player.v = new o41(-9223372036854775807L, 0L);
				}
				player.w = timeline.k();
				boolean unknownFlag = true;
				// x is true only when C is -1 and the timeline's k() equals the sentinel, and y
				// follows x. For example, C=-1 with k() equal to the sentinel gives x=true and
				// y=7; any other combination gives y=1.
				boolean unknownLength = player.C == -1 && timeline.k() == -9223372036854775807L;
				player.x = unknownLength;
				if (1 != (unknownLength ? 1 : 0)) {
					unknownFlag = false;
				}
				player.y = unknownFlag ? 7 : 1;
				player.f.t(player.w, timeline.h(), player.x);
				// t() is called only when s is false.
				if (!player.s) {
					player.t();
				}
				break;
			case 21:
				String value = (String) secondary;
				((b41) ((androidx.appcompat.widget.m_2) primary).c).Q(value);
				break;
			case 22:
				l4.n_2 listenerSlot = (l4.n_2) secondary;
				// Checking c and calling it both happen while the lock on b is held.
				synchronized (listenerSlot.b) {
					if (listenerSlot.c != null) {
						listenerSlot.c.t((l4.g_2) primary);
					}
				}
				break;
			case 23:
				q5.l_2 manager = (q5.l_2) primary;
				Bundle bundle = (Bundle) secondary;
				// The loop starts only if SessionStateTask, run through manager.g, returns true.
				if (((Boolean) manager.g.a(new SessionStateTask(manager.g, bundle))).booleanValue()) {
					q5.z_2.j.a(3, "Run extractor loop", new Object[0]);
					// compareAndSet lets only one caller run the loop at a time. A caller that
					// finds i already true logs and returns without processing any tasks.
					if (manager.h_3.i.compareAndSet(false, true)) {
						while (true) {
							l0_2 task;
							try {
								task = manager.h_3.h.a();
							} catch (q5.y_2 e4) {
								q5.z_2.j.a(6, "Error while getting next extraction task: %s", new Object[]{e4.getMessage()});
								// A failure to fetch a task is reported against its id only when a
								// is non-negative. Setting task to null then ends the loop.
								if (e4.a >= 0) {
									manager.h_3.g.a().a(e4.a);
									manager.h_3.a(e4.a, e4);
								}
								task = null;
							}
							if (task == null) {
								break;
							}
							try {
								// Each task type goes to its own handler. An unrecognised type is
								// logged and skipped, and the loop continues.
								if (task instanceof q5.v_2) {
									manager.h_3.b.a((q5.v_2) task);
								} else if (task instanceof a1_2) {
									manager.h_3.c.a((a1_2) task);
								} else if (task instanceof p0_2) {
									manager.h_3.d.b((p0_2) task);
								} else if (task instanceof s0_2) {
									manager.h_3.e.a((s0_2) task);
								} else if (task instanceof w0_2) {
									manager.h_3.f.a((w0_2) task);
								} else {
									q5.z_2.j.a(6, "Unknown task type: %s", new Object[]{task.getClass().getName()});
								}
							} catch (Exception e5) {
								q5.z_2.j.a(6, "Error during extraction task: %s", new Object[]{e5.getMessage()});
								// A handler failure is reported against the failing task's id, and
								// the loop moves on to the next task.
								manager.h_3.g.a().a(task.a);
								manager.h_3.a(task.a, e5);
							}
						}
						// i is cleared so that a later call can start the loop again.
						manager.h_3.i.set(false);
					} else {
						q5.z_2.j.a(5, "runLoop already looping; return", new Object[0]);
					}
				}
				break;
			default:
				x5.f_2 callbackSlot = (x5.f_2) secondary;
				x5.j_2 completedTask = (x5.j_2) primary;
				// This branch serves kind 24 and any other code without a case. d is checked and
				// called while the lock on c is held, and the call receives completedTask.d().
				synchronized (callbackSlot.c) {
					if ((x5.b_2) callbackSlot.d != null) {
						((x5.b_2) callbackSlot.d).a(completedTask.d());
					}
				}
				break;
		}
	}
}
