#!/usr/bin/env bash
# bash stubs/run.sh CMD ARGS...: starts the backend stand-in (stubs/backend.py) unless one already
# answers, waits until it answers, runs CMD ARGS from the repository root, stops the backend it
# started and exits with CMD's status.
cd "$(dirname "$0")/.."
port=${BACKEND_PORT:-80}
url=http://127.0.0.1:$port/services/news.php
pid=
if ! curl -sf -o /dev/null -m 2 "$url"; then
  # the interpreter itself, not a wrapper script, so that $! is the server's own pid
  "$(python3 -c 'import sys; print(sys.executable)')" stubs/backend.py &
  pid=$!
  trap 'kill $pid 2>/dev/null' EXIT
  for i in $(seq 100); do
    curl -sf -o /dev/null -m 1 "$url" && break
    kill -0 $pid 2>/dev/null || { echo "backend did not start" >&2; exit 1; }
    sleep 0.2
  done
  curl -sf -o /dev/null -m 1 "$url" || { echo "backend does not answer on $url" >&2; exit 1; }
fi
"$@"
