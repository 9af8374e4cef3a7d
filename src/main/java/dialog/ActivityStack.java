/*
 * Keeps a process-wide list of open activities so code can look one up by class, finish one,
 * finish every activity of a class, finish all of them, or finish all and then end the process.
 * Activities join through push and leave through remove or finishActivity; nothing here adds them
 * automatically. All methods share the one static list, reached through getInstance or the static
 * getters, and most catch any exception and print its stack trace.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {
   public static ActivityStack instance = new ActivityStack();

   /**
    * Raw Stack used in insertion order; it stays null until the first push creates it, which is
    * why getStackSize and findActivity check for null.
    */
   private static Stack activities;

   private ActivityStack() {
   }

   public static Stack getActivities() {
      return activities;
   }

   public static ActivityStack getInstance() {
      // The field is already set when the class loads, so this branch only runs if something later
      // sets it to null.
      if (ActivityStack.instance == null) {
         ActivityStack.instance = new ActivityStack();
      }

      return ActivityStack.instance;
   }

   public static int getStackSize() {
      return activities == null ? 0 : activities.size();
   }

   public void exitApp(Context context) {
      try {
         // Activities are finished before the process is killed; System.exit is only reached if
         // killProcess returns.
         this.finishAll();
         Process.killProcess(Process.myPid());
         System.exit(0);
      }
      catch (Exception ex) {
      }
   }

   public void push(Activity activity) {
      try {
         if (activities == null) {
            activities = new Stack();
         }
         activities.add(activity);
      }
      catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public void remove(Activity activity) {
      try {
         if (activities != null) {
            activities.remove(activity);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

    public void finishActivity(Activity activity){
        if(activity != null){
            try{
                activities.remove(activity);
                activity.finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
   }

   public void finishActivitiesOfClass(Class<?> cls) {
      try {
         ArrayList<Activity> list = new ArrayList<>();
         // Matches are collected first and removed in a second loop, because removing from the
         // Stack while iterating it would throw ConcurrentModificationException.
         for (Object o : activities) {
            Activity activity = (Activity) o;
            if (activity.getClass().equals(cls)) {
               list.add(activity);
            }
         }
         for (Object o : list) {
            Activity activity = (Activity) o;
            activities.remove(activity);
            // finishActivity removes the activity again; that second remove finds nothing and
            // changes nothing.
            finishActivity(activity);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

    public void finishAll(){
        try{
            // The size is read once, and entries are read by index, because a Stack is a Vector.
            int size = activities.size();

            for (int i=0;i<size;i++){
                if(activities.get(i) != null){
                    ((Activity)activities.get(i)).finish();
                }
            }
            activities.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Activity findActivity(Class<?> cls) {
        try {
            if (activities == null) {
                return null;
            }
            for (Object o : activities) {
                Activity activity = (Activity) o;
                // Only the exact class matches, not a subclass; with two instances of that class,
                // the earlier-pushed one is returned.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
