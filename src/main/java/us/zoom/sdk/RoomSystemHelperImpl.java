/*
 * Connects SDK callers to the native meeting layer for inviting room systems: sending a pairing
 * code, calling out to a room device or cancelling that call, and reading H.323 addresses, the
 * H.323 password and the room device list. Query and command methods pass through guards (whether
 * an SDK action is allowed, whether the meeting is view-only, whether a meeting helper exists) and
 * return false or null when a guard fails. The constructor subscribes the instance to PTUI
 * pairing-code and room-call events. Those callbacks turn integer codes into enum values and pass
 * them to every listener in the shared listener list.
 */
package us.zoom.sdk;

import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.ptapp.RoomDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.utils.ZmStringUtils;

final class RoomSystemHelperImpl
  implements PTUI.IParingCodeListener, PTUI.IRoomCallListener, InviteRoomSystemHelper
{
  private static final String logTag = SdkLogTags.class.getSimpleName();
  /**
   * Filled by addEventListener and removeEventListener. The callbacks read a snapshot through
   * getAll and cast each entry to InviteRoomSystemListener.
   */
  private ListenerList listeners = new ListenerList();

  /**
   * Subscription happens here, so callbacks can arrive as soon as construction ends. Until
   * addEventListener is called, those events reach no listener.
   */
  public RoomSystemHelperImpl()
  {
    PTUI.getInstance().addParingCodeListener(this);
    PTUI.getInstance().addRoomCallListener(this);
  }

  @Override
  public final void addEventListener(InviteRoomSystemListener listener)
  {
    this.listeners.add(listener);
  }

  @Override
  public final void removeEventListener(InviteRoomSystemListener listener)
  {
    this.listeners.remove(listener);
  }

  /**
   * Only the view-only and meeting-helper checks apply here. Unlike the other methods,
   * isSdkActionAllowed is not consulted. The result is whatever the native helper returns.
   */
  @Override
  public final boolean sendMeetingPairingCode(long meetingNumber, String pairingCode)
  {
    if (MeetingStatusUtil.isViewOnlyMeeting())
      return false;
    MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
    if (meetingHelper == null)
      return false;
    return meetingHelper.sendMeetingParingCode(meetingNumber, pairingCode);
  }

  /**
   * A null device returns false without any native call. Otherwise the device's address, device
   * type and encryption flag are passed through unchanged.
   */
  @Override
  public final boolean callOutRoomSystem(RoomSystemDevice device)
  {
    if (!MeetingStatusUtil.isSdkActionAllowed(true))
      return false;
    if (MeetingStatusUtil.isViewOnlyMeeting())
      return false;
    MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
    if ((meetingHelper == null) || (device == null))
      return false;
    return meetingHelper.callOutRoomSystem(device.getAddress(), device.getDeviceType(), device.getEncrypt());
  }

  @Override
  public final boolean cancelCallOutRoomSystem()
  {
    if (!MeetingStatusUtil.isSdkActionAllowed(true))
      return false;
    if (MeetingStatusUtil.isViewOnlyMeeting())
      return false;
    MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
    if (meetingHelper == null)
      return false;
    return meetingHelper.cancelRoomDevice();
  }

  /**
   * Returns null, not an empty array, when a guard fails or no gateway is set. Java's split drops
   * trailing empty strings, so "a;b;" gives ["a", "b"].
   */
  @Override
  public final String[] getH323Address()
  {
    if (!MeetingStatusUtil.isSdkActionAllowed(true))
      return null;
    if (MeetingStatusUtil.isViewOnlyMeeting())
      return null;
    String gateway = PTApp.getInstance().getH323Gateway();
    if (ZmStringUtils.isEmptyOrNull(gateway))
      return null;
    // the gateway setting holds several addresses separated by ';'
    return gateway.split(";");
  }

  /**
   * Unlike the other methods, this one null-checks the PTApp instance itself.
   */
  @Override
  public final String getH323Password()
  {
    if (!MeetingStatusUtil.isSdkActionAllowed(true))
      return null;
    if (MeetingStatusUtil.isViewOnlyMeeting())
      return null;
    PTApp ptApp = PTApp.getInstance();
    if (ptApp != null)
      return ptApp.getH323Password();
    return null;
  }

  /**
   * Returns null when a guard fails or the native fill reports failure. Otherwise it returns a new
   * list, which may be empty.
   */
  @Override
  public final List<RoomSystemDevice> getRoomDevices()
  {
    if (!MeetingStatusUtil.isSdkActionAllowed(true))
      return null;
    if (MeetingStatusUtil.isViewOnlyMeeting())
      return null;
    MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
    if (meetingHelper == null)
      return null;
    List<RoomSystemDevice> roomSystemDevices = new ArrayList<>();
    List<RoomDevice> roomDevices = new ArrayList<>();
    // The native helper fills roomDevices as an out-parameter and signals success with its boolean
    // result.
    if (!meetingHelper.getRoomDevices(roomDevices))
      return null;
    Iterator<RoomDevice> iterator = roomDevices.iterator();
    while (iterator.hasNext())
    {
      RoomDevice roomDevice = iterator.next();
      // only devices reachable by IP or E.164 number are reported
      if ((roomDevice != null) && ((!ZmStringUtils.isEmptyOrNull(roomDevice.getIp())) || (!ZmStringUtils.isEmptyOrNull(roomDevice.getE164num()))))
        roomSystemDevices.add(new RoomSystemDevice(roomDevice.getName(), roomDevice.getIp(), roomDevice.getE164num(), roomDevice.getDeviceType(), roomDevice.getEncrypt()));
    }
    return roomSystemDevices;
  }

  /**
   * Applies the same event-8 filter as onRoomCallEvent and maps the code through toCallOutStatus.
   * For any given code, listeners receive the same status from either path.
   */
  private void notifyCallOutStatus(int eventType, long statusCode)
  {
    if (eventType != 8)
      return;
    IListener[] all = this.listeners.getAll();
    if (all == null)
      return;
    for (IListener item : all)
    {
      InviteRoomSystemListener listener = (InviteRoomSystemListener)item;
      listener.onCallOutRoomSystemStatusChanged(toCallOutStatus((int)statusCode));
    }
  }

  /**
   * The long result code is narrowed to int before matching, so only its low 32 bits count.
   * eventFlag does not affect the result.
   */
  @Override
  public final void onParingCodeEvent(long meetingNumber, long resultCode, boolean eventFlag)
  {
    IListener[] all = this.listeners.getAll();
    if (all == null)
      return;
    for (IListener item : all)
    {
      InviteRoomSystemListener listener = (InviteRoomSystemListener)item;
      int code = (int)resultCode;
      // This initial value is always overwritten, because the switch has a default branch.
      // Listeners therefore never receive PairingRoomSystem_Unknown.
      InviteRoomSystemHelper.PairingRoomSystemResult result = InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Unknown;
      switch (code)
      {
      default:
        result = InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Other_Error;
        break;
      case 0:
        result = InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Success;
        break;
      case 3001:
        result = InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Meeting_Not_Exist;
        break;
      case 3021:
        result = InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Paringcode_Not_Exist;
        break;
      case 3022:
        result = InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_No_Privilege;
      }
      listener.onParingRoomSystemResult(result, meetingNumber);
    }
  }

  /**
   * Uses the same table as the inline switch in onParingCodeEvent. For example, 3021 maps to
   * PairingRoomSystem_Paringcode_Not_Exist, and 5 maps to PairingRoomSystem_Other_Error.
   */
  private static InviteRoomSystemHelper.PairingRoomSystemResult toPairingResult(int code)
  {
    switch (code)
    {
    case 0:
      return InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Success;
    case 3001:
      return InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Meeting_Not_Exist;
    case 3021:
      return InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Paringcode_Not_Exist;
    case 3022:
      return InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_No_Privilege;
    default:
      return InviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Other_Error;
    }
  }

  /**
   * Any code outside 0, 1, 2, 101 and 104 becomes CallOutRoomSystem_Failed. For example, 101 maps
   * to Busy and 3 maps to Failed.
   */
  private static InviteRoomSystemHelper.CallOutRoomSystemStatus toCallOutStatus(int code)
  {
    switch (code)
    {
    case 0:
      return InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Success;
    case 1:
      return InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Ring;
    case 2:
      return InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Timeout;
    case 101:
      return InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Busy;
    case 104:
      return InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Decline;
    default:
      return InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Failed;
    }
  }

  /**
   * statusCode is narrowed to int, and eventFlag is ignored. Each listener receives the same
   * mapped status, which is recomputed on every loop pass.
   */
  @Override
  public final void onRoomCallEvent(int eventType, long statusCode, boolean eventFlag)
  {
    // only event 8 carries the call-out room system status
    if (eventType != 8)
      return;
    IListener[] all = this.listeners.getAll();
    if (all == null)
      return;
    for (IListener item : all)
    {
      InviteRoomSystemListener listener = (InviteRoomSystemListener)item;
      int code = (int)statusCode;
      // The default branch always replaces this value, so CallOutRoomSystem_Unknown is never
      // delivered.
      InviteRoomSystemHelper.CallOutRoomSystemStatus status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Unknown;
      switch (code)
      {
      default:
        status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Failed;
        break;
      case 0:
        status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Success;
        break;
      case 1:
        status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Ring;
        break;
      case 2:
        status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Timeout;
        break;
      case 101:
        status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Busy;
        break;
      case 104:
        status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Decline;
      }
      listener.onCallOutRoomSystemStatusChanged(status);
    }
  }
}
