/*
 * An RxJava SingleObserver base that routes onError to onFailure, leaving subclasses only the two
 * outcome callbacks to write.
 */
package com.midanor.samvat.samvat.Astro.data;

import androidx.annotation.Nullable;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's outcome: the response (null when the body was empty), or the failure
 * through onFailure.
 */
public abstract class ResponseListner<T> implements SingleObserver<T> {
  /**
   * The Disposable is never kept, so this listener cannot cancel the request.
   */
  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public abstract void onSuccess(@Nullable T response);

  @Override
  public void onError(Throwable e) {
    onFailure(e);
  }

  public abstract void onFailure(Throwable e);
}
