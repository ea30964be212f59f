/*
 * Plain JUnit check of UE3JavaAsyncTask. FinishedTask, even when called from another thread, only
 * marks a task done. The next TickAsyncTasks then runs its GameThreadCallback once and leaves
 * tasks not yet finished alone.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class UE3JavaAsyncTaskTest
{
	@Test
	public void finishedTaskRunsItsCallbackOnceOnTheNextTick() throws InterruptedException
	{
		AtomicInteger finishedRuns = new AtomicInteger();
		AtomicInteger waitingRuns = new AtomicInteger();
		UE3JavaAsyncTask finished = new UE3JavaAsyncTask();
		finished.GameThreadCallback = finishedRuns::incrementAndGet;
		UE3JavaAsyncTask waiting = new UE3JavaAsyncTask();
		waiting.GameThreadCallback = waitingRuns::incrementAndGet;

		Thread worker = new Thread(finished::FinishedTask);
		worker.start();
		worker.join();
		assertEquals(0, finishedRuns.get());

		UE3JavaAsyncTask.TickAsyncTasks();
		// A second tick must not run the finished task's callback again.
		UE3JavaAsyncTask.TickAsyncTasks();
		assertEquals(1, finishedRuns.get());
		assertEquals(0, waitingRuns.get());

		waiting.FinishedTask();
		UE3JavaAsyncTask.TickAsyncTasks();
		assertEquals(1, waitingRuns.get());
	}
}
