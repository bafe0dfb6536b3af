/*
 * Reads breakout-room data through the BOController singleton using a native data handle. It
 * caches BOMeeting wrappers by room id, so repeated lookups return the same object. While the
 * handle is zero, queries return null, an empty name, false or an unknown status instead of
 * calling the controller. reset detaches the handle, drops the listener and empties the cache,
 * while removeMeeting destroys a single cached wrapper.
 */
package us.zoom.sdk;

import android.text.TextUtils;

import com.zipow.videobox.confapp.bo.BOController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BODataImpl implements IBOData {
   /**
    * Keyed by room id. Entries are created lazily in getBOMeetingByID and destroyed only through
    * removeMeeting.
    */
   protected Map<String, BOMeeting> meetingCache = new HashMap<>();
   private long boHandle;
   IBODataEvent eventListener;

   protected BODataImpl(long handle) {
      this.boHandle = handle;
   }

   /**
    * Entries are dropped from the cache here without destroy being called on them; removeMeeting
    * is the path that calls destroy.
    */
   protected final void reset() {
      this.boHandle = 0L;
      this.eventListener = null;
      this.meetingCache.clear();
   }

   /**
    * The private notify helpers call the listener only if one is set. setEvent replaces the
    * listener even while the handle is zero.
    */
   private void notifyBOInfoUpdated(String boId) {
      if (this.eventListener != null) {
         this.eventListener.onBOInfoUpdated(boId);
      }

   }

   private void notifyUnassignedUserUpdated() {
      if (this.eventListener != null) {
         this.eventListener.onUnAssignedUserUpdated();
      }

   }

   @Override
   public final void setEvent(IBODataEvent event) {
      this.eventListener = event;
   }

   @Override
   public final List<String> getUnassginedUserList() {
      if (this.boHandle == 0L) {
         return null;
      } else {
         BOController controller = BOController.getInstance();
         return controller.getUnassginedUserList(this.boHandle);
      }
   }

   @Override
   public final List<String> getBOMeetingIDList() {
      if (this.boHandle == 0L) {
         return null;
      } else {
         BOController controller = BOController.getInstance();
         return controller.getBOMeetingIDList(this.boHandle);
      }
   }

   @Override
   public final String getBOUserName(String userId) {
      if (this.boHandle == 0L) {
         return null;
      } else {
         BOController controller = BOController.getInstance();
         return controller.getBOUserName(userId, this.boHandle);
      }
   }

   @Override
   public final BOCtrlUserStatus getBOUserStatus(String userId) {
      if (this.boHandle == 0L) {
         return BOCtrlUserStatus.BO_CTRL_USER_STATUS_UNKNOWN;
      } else {
         BOController controller = BOController.getInstance();
         int i = controller.getBOUserStatus(userId, this.boHandle);
         // The native status code is used directly as an ordinal, so code 0 maps to the first
         // BOCtrlUserStatus constant.
         return BOCtrlUserStatus.values()[i];
      }
   }

   @Override
   public final IBOMeeting getBOMeetingByID(String room_id) {
      if (this.boHandle == 0L) {
         return null;
      } else {
         BOMeeting bom = this.meetingCache.get(room_id);
         // A cached wrapper is returned without a native lookup.
         if (bom != null) {
            return bom;
         } else {
            BOController controller = BOController.getInstance();
            long meeting = controller.getBOMeetingByID(room_id, this.boHandle);
            // Both -1 and 0 are treated as no such room. Nothing is cached in that case, so a
            // later call repeats the lookup.
            if (meeting != -1L && meeting != 0L) {
               bom = new BOMeeting(meeting);
               this.meetingCache.put(room_id, bom);
               return bom;
            } else {
               return null;
            }
         }
      }
   }

   protected final void removeMeeting(String boId) {
      BOMeeting meeting = this.meetingCache.remove(boId);
      if (meeting != null) {
         meeting.destroy();
      }

   }

   @Override
   public final String getCurrentBoName() {
      if (this.boHandle == 0L) {
         return "";
      } else {
         BOController controller = BOController.getInstance();
         return controller.getCurrentBoName(this.boHandle);
      }
   }

   @Override
   public final boolean isBOUserMyself(String userId) {
      // A null or empty user id is rejected here before it reaches the controller.
      if (this.boHandle != 0L && !TextUtils.isEmpty(userId)) {
         BOController controller = BOController.getInstance();
         return controller.isBOUserMyself(this.boHandle, userId);
      } else {
         return false;
      }
   }
}
