/*
 * Turns sensor connection events, raw motion packets and training-control messages, all arriving
 * as numbered Handler messages, into per-tag motion vectors for a TrainingProgram. Sensors
 * reported with 1011 are stored by device id with a body-site name, and sensorReady links each one
 * to a tag from the program's sensorTable. Packets from 1013 are decoded, angle-fused against the
 * previous reading of the same device, and stored by tag. Message 1021 must come before sensor
 * adds, because it clears all mappings, and prog.process runs only while status is 1 and vectors
 * for exactly two tags are held.
 */
package com.daldaro.devicecon.sensor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.daldaro.devicecon.prog.Common;
import com.daldaro.devicecon.prog.TrainingProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SensorAI extends Handler {
    private static final String TAG = "SensorAI";
    /**
     * Set to 1 by messages 1024 and 1026 and to 2 by 1025; 1027 returns it to 0 after resetting
     * the program.
     */
    public  int sensorStatus = 0;
    public Map sensorTags = new HashMap();
    public Map sensorIdByTag = new HashMap();
    public Map sensorSetups = new HashMap();
    public Map sensorVecByTag = new HashMap();
    public TrainingProgram prog;
    public String repeatName="";
    /**
     * Per-device history of at most two vectors: index 0 is the previous reading and index 1 the
     * one just added.
     */
    public List<Map> sensorData1 = new ArrayList<Map>();
    public List<Map> sensorData2 = new ArrayList<Map>();
    public Handler mainHandler;
    public Common common = new Common();
    /**
     * Multiplied by averaged angular rates (scaled to ±2000 per second) to give the angle step per
     * sample.
     */
    public double interval = 0.05;
    /**
     * Acceleration magnitude at which the accelerometer tilt is trusted fully; K grows by 1 for
     * each 0.05 away from it.
     */
    public double gFactor = 1;

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        switch (msg.what ) {
            case 1011:
                Log.d(TAG," 1011 Add sensor :" + msg.arg1);
                String name = "";
                // A name differing from the last one is kept as is for device 1 and gets "1"
                // appended otherwise; a repeat always gets "1". Example: device 1 "knee" gives
                // "knee", then device 2 "knee" gives "knee1".
                if(!repeatName.equals(msg.obj))
                {
                    name = (String)msg.obj;
                    if(msg.arg1!=1)
                        name = msg.obj + "1";

                    repeatName = name;
                }
                else
                    name = msg.obj + "1";

                // Setups are keyed by the device id and matched by sensorReady against each table
                // entry's bodySite.
                this.sensorSetups.put(msg.arg1,name);
                // Requires mainHandler to be assigned; the ready message goes out on every add
                // after which all table tags are mapped.
                if(sensorReady())
                {
                    Message m = mainHandler.obtainMessage(2021);
                    m.obj = "Sensor Ready!!! ";
                    mainHandler.sendMessage(m);
                }
                break;
            case 1012:
                Log.d(TAG," 1012 Remove sensor");
                this.sensorSetups.remove(msg.arg1);
                // The tag removed from sensorTags is the key removed from the reverse map; with no
                // tag, remove(null) changes nothing.
                sensorIdByTag.remove(sensorTags.remove(msg.arg1));
                break;
            case 1013:
                Map mm = (Map) msg.obj;
                // Expects a Map holding a Long under "timeStamp" and the packet bytes under "raw".
                Long time = (Long) mm.get("timeStamp");
                Object bytes = mm.get("raw");

                try {
                    updateSensorValue(msg.arg1,time,bytes);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1021:
                Log.d(TAG," 1021 Setting training program name");
                if(msg.obj !=null)
                {
                    prog = new TrainingProgram(msg.arg2, msg.obj);
                    // Clearing here drops earlier setups and tag links, so sensors must be added
                    // again to match the new program's table.
                    reset();
                    prog.loadHandler(mainHandler);

                }
                break;
            case 1022:
                Log.d(TAG," 1022 Loading training program");
                if(msg.obj !=null && prog !=null)
                {
                    prog.loadProgram((Map)msg.obj);
                }
                break;
            case 1024:
                Log.d(TAG," 1024 Start traning program");
                if( prog !=null )
                {
                    sensorStatus = 1;
                }
                break;
            case 1025:
                Log.d(TAG," 1025 Pause training program");
                if( prog !=null )
                {
                    sensorStatus = 2;
                    prog.pause();
                }
                break;
            case 1026:
                Log.d(TAG," 1026 Continue training program");
                if( prog !=null )
                    sensorStatus = 1;
                break;
            case 1027:
                Log.d(TAG," 1027 Stop training program");
                if( prog !=null )
                {
                    // Status ends at 0 within this call once the program is reset.
                    sensorStatus = 3;
                    prog.reset();
                    sensorStatus = 0;
                }
                break;
        }
    }

    // Decodes a 0x55 0x61 packet: acceleration (+-16 g) and angular rate (+-2000 deg/s) per axis
    public Map parseSensorData(byte[] bytes, int deviceId)
    {
        short XQL,XQH,YQL,YQH,ZQL,ZQH;
        float AccXF,AccYF,AccZF,WX,WY,WZ;
        Map oldV=null, newV = new HashMap();
        // Only a 0x55 header yields null; other packet types return the empty map created above.
        if(bytes[0]!=0x55)
            return null;
        if(bytes[1] == 0x61)
        {
            XQL = (short)bytes[2];
            XQH = (short)bytes[3];
            // Little-endian signed 16-bit: the high byte keeps its sign when shifted, the low byte
            // is masked. Example: low 0x00, high 0x40 gives 16384/32768*16 = 8 g, or 1000 per
            // second for a rate.
            AccXF = (XQH<<8 | XQL & 0xff)/32768f*16;
            YQL = (short)bytes[4];
            YQH = (short)bytes[5];
            AccYF = (YQH<<8 | YQL & 0xff)/32768f*16;
            ZQL = (short)bytes[6];
            ZQH = (short)bytes[7];
            AccZF = (ZQH<<8 | ZQL & 0xff)/32768f*16;

            // Bytes 8 to 13 carry the x, y and z angular rates, reusing the same temporaries.
            YQL = (short)bytes[8];
            YQH = (short)bytes[9];
            WX = (YQH<<8 | YQL & 0xff)/32768f*2000;

            ZQL = (short)bytes[10];
            ZQH = (short)bytes[11];
            WY = (ZQH<<8 | ZQL & 0xff)/32768f*2000;

            XQL = (short)bytes[12];
            XQH = (short)bytes[13];
            WZ= (XQH<<8 | XQL & 0xff)/32768f*2000;

            newV = updateResult(newV, deviceId,AccXF,AccYF,AccZF,WX,WY,WZ);
            // Fusion starts from a device's second packet, since updateResult has already appended
            // newV, making index 0 the previous vector.
            if(deviceId ==1 && sensorData1.size() >1 )
            {
                oldV = sensorData1.get(0);
                newV = calcAngles(newV,  oldV,  deviceId,  AccXF,  AccYF,  AccZF,  WX,  WY,  WZ);
            }
            else if(deviceId==2 && sensorData2.size() >1 )
            {
                oldV = sensorData2.get(0);
                newV = calcAngles(newV, oldV, deviceId,  AccXF,  AccYF,  AccZF,  WX,  WY,  WZ);
            }

        }
        return  newV;
    }

    // Blends gyro-integrated angles with the tilt angles from the acceleration vector,
    // trusting the accelerometer less the further its magnitude is from gFactor
    private Map calcAngles(Map vec, Map oldV, int deviceId, float AccXF, float accYF, float accZF, float wx, float wy, float wz)
    {
        float cx, cy, cz;
        double X, Y, Z, Len;

        float _wx, _wy, _wz, _cx, _cy, _cz,R,R2,R3,Pi=360;

        _wx = (float)oldV.get("wx");
        _wy = (float)oldV.get("wy");
        _wz = (float)oldV.get("wz");
        _cx = (float)oldV.get("cx");
        _cy = (float)oldV.get("cy");
        _cz = (float)oldV.get("cz");

        X = AccXF;
        Y = accYF;
        Z = accZF;

        Len = Math.sqrt(AccXF*AccXF+accYF*accYF+accZF*accZF);

        // Averaging previous and current rates integrates over the sample with the trapezoid rule.
        wx = (_wx+wx)/2;
        wy = (_wy+wy)/2;
        wz = (_wz+wz)/2;

        // Pi holds 360, so angles wrap at 360 and anything above 180 is folded back, e.g. 200
        // becomes 160.
        cx = (float)(_cx + sign90(_cz)*wy*interval*Math.sin(Math.toRadians(_cy)) - sign90(_cy)*wz*interval*Math.sin(Math.toRadians(_cz)))%Pi;
        if (cx > (Pi/2)) {
          cx = Pi - cx;
        }

        cy = (float)(_cy + sign90(_cx)*wz*interval*Math.sin(Math.toRadians(_cz)) - sign90(_cz)*wx*interval*Math.sin(Math.toRadians(_cx)))%Pi;
        if (cy > (Pi/2)) {
          cy = Pi - cy;
        }

        cz = (float)(_cz + sign90(_cy)*wx*interval*Math.sin(Math.toRadians(_cx)) - sign90(_cx)*wy*interval*Math.sin(Math.toRadians(_cy)))%Pi;
        if (cz > (Pi/2)) {
          cz = Pi - cz;
        }

        // Clipping keeps acos inside its domain when rounding pushes a ratio past ±1; a zero Len
        // gives NaN, which fails both tests and passes through.
        if ((X/Len) > 1) {
          X = 1;
        }
        else if((X/Len) < -1)
        {
          X = -1;
        }
        else
        {
          X = X/Len;
        }
        
        if ((Y/Len) > 1) {
          Y = 1;
        }
        else if((Y/Len) < -1)
        {
          Y = -1;
        }
        else
        {
          Y = Y/Len;
        }
        
        if ((Z/Len) > 1) {
          Z = 1;
        }
        else if((Z/Len) < -1)
        {
          Z = -1;
        }
        else
        {
          Z = Z/Len;
        }

        // R, R2 and R3 are the angles between each axis and the measured acceleration, taken from
        // the acos of each normalized component.
        R = (float)common.radToDeg(Math.acos(X));
        R2 = (float)common.radToDeg(Math.acos(Y));
        R3 = (float)common.radToDeg(Math.acos(Z));
        double A1,A2,A3;

        A1 = Math.cos(Math.toRadians(cx));
        A2 = Math.cos(Math.toRadians(cy));
        A3 = Math.cos(Math.toRadians(cz));

        float K=0;
        // Example: Len 1.02 with gFactor 1 gives K = 0.02/0.05 = 0.4; any deviation of 0.05 or
        // more gives K = 1, using the gyro angle alone.
        K = normK((float)(Math.abs(Len - gFactor)/0.05));

        // K = 0 keeps the accelerometer angle and K = 1 takes the integrated angle; R 10, cx 20, K
        // 0.4 gives 14.
        R = circleAverage(R, cx, 360, K);
        R2 = circleAverage(R2, cy, 360, K);
        R3 = circleAverage(R3, cz, 360, K);


        A1 = Math.cos(Math.toRadians(R));
        A2 = Math.cos(Math.toRadians(R2));
        A3 = Math.cos(Math.toRadians(R3));

        // Each axis component is rebuilt as the cosine of its fused angle times the original
        // magnitude.
        AccXF = (float)(A1 * Len);
        accYF = (float)(A2 * Len);
        accZF = (float)(A3 * Len);

        if( deviceId ==1 )
        {
            // Index 1 is the map just appended, so stored history carries the fused values for the
            // next step.
            sensorData1.get(1).put("ax",AccXF);
            sensorData1.get(1).put("ay",accYF);
            sensorData1.get(1).put("az",accZF);
            sensorData1.get(1).put("cx",R);
            sensorData1.get(1).put("cy",R2);
            sensorData1.get(1).put("cz",R3);
        }
        else if( deviceId ==2 )
        {
            sensorData2.get(1).put("ax",AccXF);
            sensorData2.get(1).put("ay",accYF);
            sensorData2.get(1).put("az",accZF);
            sensorData2.get(1).put("cx",R);
            sensorData2.get(1).put("cy",R2);
            sensorData2.get(1).put("cz",R3);
        }

        vec.put("ax",AccXF);
        vec.put("ay",accYF);
        vec.put("az",accZF);
        vec.put("cx",R);
        vec.put("cy",R2);
        vec.put("cz",R3);

        return vec;
    }

    /**
     * Returns -1 when an angle lies beyond ±90, flipping the sign of the gyro term it weights.
     */
    private int sign90(float v)
    {
        int r = 1;
        if(Math.abs(v)>90)
            r = -1;
        return r;
    }

    /**
     * Clamps the blend weight to the range 0 to 1.
     */
    private float normK(float k)
    {
        float r = k;
        if(k<0)
            r = 0;
        else if(k>1)
            r = 1;
        return r;
    }

    public void reset()
    {
        sensorTags = new HashMap();
        sensorIdByTag = new HashMap();
        sensorSetups = new HashMap();
        sensorVecByTag = new HashMap();
        sensorStatus = 0;
        repeatName = "";
    }

    public boolean sensorReady()
    {
        // With no program loaded this reports ready.
        if(prog!=null)
            for(int i=0; i < prog.sensorTable.size(); i++)
            {
                Map s = prog.sensorTable.get(i);

                // Each tag not yet linked is given the first setup whose name equals its bodySite;
                // one unmatched tag makes the result false.
                if(!sensorIdByTag.containsKey(s.get("tag")))
                {
                    boolean bfind = false;
                    for(Object key : this.sensorSetups.keySet())
                    {
                        if(this.sensorSetups.get(key)!=null && this.sensorSetups.get(key).equals(s.get("bodySite")))
                        {
                            bfind = true;
                            sensorTags.put(key,s.get("tag"));
                            sensorIdByTag.put(s.get("tag"),key);
                            break;
                        }
                    }

                    if(!bfind)
                        return false;
                }
            }

        return true;
    }

    /**
     * cx, cy and cz start at 0 and are replaced by calcAngles once a previous reading exists.
     */
    public Map updateResult(Map vec,int DeviceId,float ax,float ay,float az,float wx,float wy,float wz)
    {
        vec.put("ax",ax);
        vec.put("ay",ay);
        vec.put("az",az);
        vec.put("wx",wx);
        vec.put("wy",wy);
        vec.put("wz",wz);
        vec.put("cx",0);
        vec.put("cy",0);
        vec.put("cz",0);

        if(DeviceId ==1 )
        {
            // The very first vector of a device goes through common.getAllAcos before being
            // stored.
            if(sensorData1.size()==0)
                vec = common.getAllAcos(vec);

            // Dropping the oldest entry before appending keeps the list at two entries.
            if(sensorData1.size()>1)
                sensorData1.remove(0);
            sensorData1.add(vec);
        }
        else
        {
            if(sensorData2.size()==0)
                vec = common.getAllAcos(vec);

            if(sensorData2.size()>1)
                sensorData2.remove(0);

            sensorData2.add(vec);
        }

        return vec;
    }

    public void updateSensorValue(int DeviceId, Long timeStamp, Object bytes) throws JSONException
    {
        // Packets from devices not yet linked to a tag by sensorReady are dropped.
        if(!sensorTags.containsKey(DeviceId))
            return;

        Object tag = sensorTags.get(DeviceId);
        Map vec = parseSensorData((byte[]) bytes, DeviceId);
        if(vec == null)
            return;
        vec.put("timestamp",timeStamp);

        // Only the latest vector per tag is kept, so once two tags have reported, every later
        // packet triggers process while status is 1.
        sensorVecByTag.put(tag,vec);
        if( sensorStatus ==1 && sensorVecByTag.size()==2)
            prog.process(sensorVecByTag);
        else if(sensorStatus == 2)
            prog.pause();
        else if(sensorStatus == 3)
        {
            prog.reset();
            sensorStatus = 0;
        }
    }

    /**
     * Blends angle toward ckAngle by K along the shorter way round the circle.
     */
    private float circleAverage(float angle, float ckAngle, float period, float K) {
    // Example: angle 350, ckAngle 10 gives -340, corrected to 20; with K 0.5 the result is 360 %
    // 360 = 0.
    float Diff = (ckAngle - angle)%period;

    if (Diff > (period/2)) {
        Diff = Diff - period;
    }
    else if (Diff < -(period/2)) {
        Diff = Diff + period;
    }
    
    return (angle+K*Diff)%period;
    }
}
