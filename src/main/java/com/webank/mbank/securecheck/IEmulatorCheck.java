/*
 * Binder plumbing for a two-call remote interface: the service subclasses Stub, which unpacks
 * incoming transactions, while Proxy packs the calls on the client side. asInterface chooses
 * between them, and both sides rely on the same descriptor token and transaction codes.
 */
package com.webank.mbank.securecheck;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 模拟器检测服务的 AIDL 接口（interface IEmulatorCheck { int isEmulator(); void kill(); }），
 * 服务在单独的进程里运行，调用经 Binder 转发。
 */
public interface IEmulatorCheck extends IInterface {

    int isEmulator() throws RemoteException;

    void kill() throws RemoteException;

    abstract class Stub extends Binder implements IEmulatorCheck {
        /**
         * Both sides must use this exact string: Proxy writes it as the interface token and
         * onTransact enforces it.
         */
        private static final String DESCRIPTOR = "com.webank.mbank.securecheck.IEmulatorCheck";
        static final int TRANSACTION_isEmulator = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * The codes are positional from FIRST_CALL_TRANSACTION, so the proxy and the stub must
         * agree on this order.
         */
        static final int TRANSACTION_kill = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under the descriptor, which lets queryLocalInterface in the
            // same process return it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /** 同一进程内返回服务本身，跨进程时返回代理 */
        public static IEmulatorCheck asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IEmulatorCheck) {
                return (IEmulatorCheck) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_isEmulator:
                    // Throws SecurityException if the caller's token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int result = isEmulator();
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_kill:
                    data.enforceInterface(DESCRIPTOR);
                    kill();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder, which handles system codes such as
                    // INTERFACE_TRANSACTION.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IEmulatorCheck {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int isEmulator() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: it blocks until the remote side has
                    // filled reply.
                    mRemote.transact(TRANSACTION_isEmulator, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // The parcels come from a pool and are recycled even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void kill() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_kill, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
