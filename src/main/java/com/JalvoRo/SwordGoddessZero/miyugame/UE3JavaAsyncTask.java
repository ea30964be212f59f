/*
 * Tracks tasks until their completion is picked up by whichever thread calls TickAsyncTasks. Each
 * new task adds itself to a shared static list under the class lock. FinishedTask marks it ready
 * from any thread. The next tick runs its callback, while still holding that lock, and drops it
 * from the list.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UE3JavaAsyncTask
{
    /**
     * A lambda interface for calling back to game thread.
     */
	public interface CallbackInterface
	{
		void Execute();
	}
	
	/**
     * The List of currently running tasks.
     */
    private static List<UE3JavaAsyncTask> RunningTasks = new ArrayList<UE3JavaAsyncTask>();
    
	CallbackInterface GameThreadCallback;

	/**
     * Non-zero once the task has finished and is ready for the game thread.
     */
    private AtomicInteger IsReadyForGameThread = new AtomicInteger(0);
    
    UE3JavaAsyncTask()
    {
    	synchronized(UE3JavaAsyncTask.class)
        {
    		RunningTasks.add(this);
        }
    }
    
    public void FinishedTask()
    {    	
		IsReadyForGameThread.incrementAndGet();
    }
    
    private boolean CheckForCompletion()
    {
    	boolean bIsDone = false;
		// Any count above zero counts as done, so extra FinishedTask calls still give a single
		// callback; a null callback still completes.
		if (IsReadyForGameThread.get() > 0)
		{			
			if(GameThreadCallback != null)
			{
				GameThreadCallback.Execute();
			}
			bIsDone = true;
		}
		return bIsDone;
    }
    
    public static void TickAsyncTasks()
    {
    	synchronized(UE3JavaAsyncTask.class)
        {
    		// Removing only after the loop avoids modifying RunningTasks while the for-each
    		// iterates it.
    		List<UE3JavaAsyncTask> RemoveTasks = new ArrayList<UE3JavaAsyncTask>();
    		
        	for (UE3JavaAsyncTask Task : RunningTasks)
        	{
        		if (Task.CheckForCompletion())
        		{
        			RemoveTasks.add(Task);
        		}
        	}

        	RunningTasks.removeAll(RemoveTasks);
        }
    }
}
