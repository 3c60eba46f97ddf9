#!/usr/bin/env bash
# Installs (if missing) and starts the services the program needs, on 127.0.0.1:
# Redis (login sessions) on 6379 and the FTP server (jars and packages) on 2121.
# Safe to run twice: a service that already answers is left as it is.
set -eu
cd "$(dirname "$0")/.."

need=""
command -v redis-server >/dev/null 2>&1 || need="$need redis-server"
/usr/bin/python3 -c 'import pyftpdlib' >/dev/null 2>&1 || need="$need python3-pyftpdlib"
if [ -n "$need" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
fi

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

wait_port() {
    for _ in $(seq 1 50); do port_open "$1" && return 0; sleep 0.2; done
    echo "services: nothing answers on 127.0.0.1:$1" >&2; return 1
}

prop() { sed -n "s/^$1=//p" src/main/resources/uspa.properties | tr -d '\r'; }

if ! port_open "$(prop spring.redis.port)"; then
    redis-server --bind 127.0.0.1 --port "$(prop spring.redis.port)" --daemonize yes --save '' --appendonly no >/dev/null
fi
wait_port "$(prop spring.redis.port)"

ftp_port=$(prop ftp.port)
if ! port_open "$ftp_port"; then
    ftp_dir=target/ftp
    mkdir -p "$ftp_dir"
    nohup /usr/bin/python3 -m pyftpdlib -i 127.0.0.1 -p "$ftp_port" -w -d "$ftp_dir" \
        -u "$(prop ftp.user)" -P "$(prop ftp.password)" >target/ftp.log 2>&1 &
fi
wait_port "$ftp_port"
echo "services: redis on 127.0.0.1:$(prop spring.redis.port), ftp on 127.0.0.1:$ftp_port"
