/*
 * Wraps a native breakout-room admin handle and passes each admin action to the shared
 * BOController singleton along with that handle. Every action checks the handle first. Once
 * clearHandle sets it to zero, every call returns false without reaching the controller. Help
 * requests come in through notifyHelpRequest and go to the single listener registered with
 * setEvent.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.bo.BOController;

final class BOAdminImpl implements IBOAdmin {
   /**
    * Native handle given at construction. Zero means this admin object can no longer act.
    */
   private long boHandle;
   private IBOAdminEvent eventListener;

   protected BOAdminImpl(long handle) {
      this.boHandle = handle;
   }

   /**
    * After this call, all actions return false and setEvent stops accepting listeners.
    */
   protected final void clearHandle() {
      this.boHandle = 0L;
   }

   /**
    * Called from outside the class when a user asks for help. If no listener is registered, the
    * request is dropped.
    */
   protected final void notifyHelpRequest(String userId) {
      if (this.eventListener != null) {
         this.eventListener.onHelpRequestReceived(userId);
      }

   }

   @Override
   public final boolean startBO() {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.startBO(this.boHandle);
      }
   }

   @Override
   public final boolean stopBO() {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.stopBO(this.boHandle);
      }
   }

   @Override
   public final boolean canStartBO() {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.canStartBO(this.boHandle);
      }
   }

   @Override
   public final boolean assignNewUserToRunningBO(String userId, String boId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.assignNewUserToRunningBO(userId, boId, this.boHandle);
      }
   }

   @Override
   public final boolean switchAssignedUserToRunningBO(String userId, String boId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.switchAssignedUserToRunningBO(userId, boId, this.boHandle);
      }
   }

   @Override
   public final void setEvent(IBOAdminEvent event) {
      // A listener passed after the handle is cleared is ignored, so any earlier listener stays in
      // place.
      if (this.boHandle != 0L) {
         this.eventListener = event;
      }
   }

   @Override
   public final boolean joinBOByUserRequest(String userId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         // The controller takes the handle first here, unlike the assign and switch calls above,
         // which pass it last.
         return controller.joinBOByUserRequest(this.boHandle, userId);
      }
   }

   @Override
   public final boolean ignoreUserHelpRequest(String userId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.ignoreUserHelpRequest(this.boHandle, userId);
      }
   }

   @Override
   public final boolean broadcastMessage(String boIds) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.broadcastMessage(this.boHandle, boIds);
      }
   }
}
