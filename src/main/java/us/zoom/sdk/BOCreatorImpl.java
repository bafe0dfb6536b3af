/*
 * Passes breakout-room creation and membership edits to the BOController singleton using a native
 * creator handle. Each method checks the handle first. After clearHandle resets it to zero, every
 * call fails at once: createBO returns null and the other methods return false.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.bo.BOController;

final class BOCreatorImpl implements IBOCreator {
   /**
    * Zero marks the creator as detached; no controller call is made while it is zero.
    */
   private long boHandle;

   protected BOCreatorImpl(long handle) {
      this.boHandle = handle;
   }

   protected final void clearHandle() {
      this.boHandle = 0L;
   }

   @Override
   public final String createBO(String boName) {
      if (this.boHandle == 0L) {
         return null;
      } else {
         BOController controller = BOController.getInstance();
         // Returns whatever identifier the controller gives for the new room. Callers pass that
         // value as boId to the update, remove and assign methods.
         return controller.createBO(boName, this.boHandle);
      }
   }

   @Override
   public final boolean updateBOName(String boId, String boName) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.updateBOName(boId, boName, this.boHandle);
      }
   }

   @Override
   public final boolean removeBO(String boId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.removeBO(boId, this.boHandle);
      }
   }

   @Override
   public final boolean assignUserToBO(String userId, String boId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.assignUserToBO(userId, boId, this.boHandle);
      }
   }

   @Override
   public final boolean removeUserFromBO(String userId, String boId) {
      if (this.boHandle == 0L) {
         return false;
      } else {
         BOController controller = BOController.getInstance();
         return controller.removeUserFromBO(userId, boId, this.boHandle);
      }
   }
}
